/*
 * Holds what sendEmail puts in its message; null names are left out, and uri becomes the
 * attachment.
 */
package places.transfer.confirmation

import android.net.Uri

data class TransferSummary(
    val transferDate: String,
    val transferTotal: Int,
    val placeName: String?,
    val personName: String?,
    val divisionName: String?,
    val statusName: String?,
    val uri: Uri
)
