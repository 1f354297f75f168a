package onekey.people.audit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the personal audit's scan opens with: the person, the place audited and the person's name. */
@Parcelize
data class PersonalAuditScanParams(
    val personId: Long,
    val placeId: Long,
    val personName: String,
) : Parcelable
