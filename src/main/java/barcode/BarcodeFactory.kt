package barcode

import onekey.inventory.list.InventoryListNavigation

/** Makes the barcode scan that answers under [result], as the inventory list's navigator asks for it. */
fun interface BarcodeFactory {
    fun create(result: InventoryListNavigation.InventoryListResults.BarcodeResult): BarcodeFragment
}
