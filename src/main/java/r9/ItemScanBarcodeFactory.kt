/*
 * Builds the scan fragment through the provider and stores the item id under "inventoryItemId" in
 * the fragment arguments.
 */
package r9

import androidx.core.os.bundleOf

class ItemScanBarcodeFactory : ItemScanBarcodeFragment.Factory {

    private val provider = ItemScanBarcodeFragmentProvider

    override fun create(inventoryItemId: Int): ItemScanBarcodeFragment {
        val bundle = bundleOf("inventoryItemId" to inventoryItemId)
        return provider.get().apply { arguments = bundle }
    }
}
