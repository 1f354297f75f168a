/*
 * Pairs a pending-transfer item count with the status response for each item.
 */
package transfer.signoff.model

import onekey.people.transfer.sign.off.data.TransferItemsStatusResponse

data class PendingTransferItemStatus(
    val itemCount: Int,
    val transferItemsStatusResponse: List<TransferItemsStatusResponse>
)
