package onekey.places.transfer.additemstotransfer

import app.transfer.ResultMap
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup
import transfer.TransferSelection

/** The results that the screens opened while adding items to a transfer hand back, each under its own key. */
sealed class AddItemsToTransferResults<T>(key: String) : ResultKeyGroup<T>(key) {
    @Parcelize
    object TransferListResult : AddItemsToTransferResults<app.transfer.TransferListResult>("add items to transfer list result")

    @Parcelize
    object TransferKitResult : AddItemsToTransferResults<ResultMap>("add items to transfer kit result")

    @Parcelize
    object ScannerResult : AddItemsToTransferResults<Set<Long>>("add items to transfer scanner result")

    @Parcelize
    object SelectedIds : AddItemsToTransferResults<TransferSelection>("add items to transfer selected ids result")
}
