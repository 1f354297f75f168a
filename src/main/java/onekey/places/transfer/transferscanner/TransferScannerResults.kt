package onekey.places.transfer.transferscanner

import onekey.places.transfer.additemstotransfer.AddItemsToTransferResults

/** The scanner's result keys, as the transfer screens name them: the transfer list's is the add-items one. */
object TransferScannerResults {
    val TransferListResult get() = AddItemsToTransferResults.TransferListResult
}
