package onekey.people.transfer.sign.off.data

/**
 * One item of the pending transfer items' answer (`PendingTransferItemsResponse.transferItemResponse`). No built file
 * reads one, so it holds no field.
 */
class TransferItemResponse
