package onekey.people.barcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the personal audit's barcode scanner opens with, in the order that seldera.di.SeldeRaBarcodeScannerAction passes it. */
@Parcelize
data class PersonalAuditBarcodeScannerParams(
    val firstId: Long,
    val secondId: Long,
    val selectedItems: LinkedHashSet<Long>,
) : Parcelable
