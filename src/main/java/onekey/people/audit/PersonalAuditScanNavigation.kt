package onekey.people.audit

import android.os.Parcelable
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * The personal audit scan's ways out, as seldera.di.SeldeRaScanNavigationImpl gives them: the summary and the barcode
 * scanner, which answers the ids of the items that it found under [SeldeRaScanResults.AuditPlaceBarcodeScannerResult].
 */
interface PersonalAuditScanNavigation : NavigationEffects {
    fun summary(params: SummaryParams): FragmentEffect

    fun barcodeScanner(firstId: Long, secondId: Long, selectedItems: LinkedHashSet<Long>): FragmentEffect

    abstract class SeldeRaScanResults<T>(key: String) : ResultKeyGroup<T>(key) {
        @Parcelize
        object AuditPlaceBarcodeScannerResult : SeldeRaScanResults<Set<Long>>("audit place barcode scanner result")
    }
}

/** What the personal audit's summary opens with: the person, the place audited, and the ids of the person's items there found and not found. */
@Parcelize
data class SummaryParams(
    val personId: Long,
    val placeId: Long,
    val personName: String,
    val foundItemIds: List<Long>,
    val notFoundItemIds: List<Long>,
) : Parcelable

/**
 * What the personal audit's item summary opens with, as app.app.clicklisteners.ClickDispatcher makes it: a title's string
 * resource and the audit's item ids (a set of Longs, as the audit's barcode scanner takes its selected items).
 */
@Parcelize
data class PersonalAuditItemSummaryParams(val titleRes: Int, val itemIds: LinkedHashSet<Long>) : Parcelable
