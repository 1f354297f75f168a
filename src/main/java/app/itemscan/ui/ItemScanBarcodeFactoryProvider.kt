package app.itemscan.ui

import androidx.core.os.bundleOf
import dagger.internal.Factory
import r9.ItemScanBarcodeFragment

/** The item barcode scan's factory: the screen with its item's id as its argument. */
object ItemScanBarcodeFactoryProvider : Factory<ItemScanBarcodeFragment.Factory> {
    override fun get() = object : ItemScanBarcodeFragment.Factory {
        override fun create(inventoryItemId: Int) =
            ItemScanBarcodeFragment().apply { arguments = bundleOf("inventoryItemId" to inventoryItemId) }
    }
}
