/*
 * Display summary of one pending transfer, with the item count held as text and visibility flags
 * for the requester and creation date.
 */
package transfer.signoff.model

data class PendingTransfersSummary(
    val transferId: Int,
    val placeName: String,
    val itemsCount: String,
    val requestedBy: String?,
    val requestedByVisible: Boolean,
    val createdOn: String?,
    val createdOnVisible: Boolean,
    val fromPerson: String,
    val fromPlaces: List<String>?
)
