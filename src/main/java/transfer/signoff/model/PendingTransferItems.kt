/*
 * Holds an item count together with the item responses, which may be null.
 */
package transfer.signoff.model

import onekey.people.transfer.sign.off.data.TransferItemResponse

data class PendingTransferItems(
    val itemCount: Int,
    val transferItemResponse: List<TransferItemResponse>?
)
