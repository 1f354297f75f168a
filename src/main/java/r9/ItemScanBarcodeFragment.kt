package r9

import androidx.fragment.app.Fragment

/**
 * Stands in for the first commit's pending/r9/ItemScanBarcodeFragment.kt (its view model and the
 * location and places repositories that it takes are held by no file): the item's barcode scan that the
 * item detail's navigator opens (itemScanBarcode); it shows nothing.
 */
class ItemScanBarcodeFragment(val inventoryItemId: Int) : Fragment() {
    fun interface Factory {
        fun create(inventoryItemId: Int): ItemScanBarcodeFragment
    }
}
