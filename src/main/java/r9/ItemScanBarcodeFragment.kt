package r9

import androidx.fragment.app.Fragment

/**
 * Stands in for the first commit's pending/r9/ItemScanBarcodeFragment.kt, in its shape (no-argument constructor,
 * Factory; its factory puts the item id under "inventoryItemId"), until that file comes in: its view model
 * (r9.ItemScanBarcodeViewModel) is in the build, but `ComposeFragment`'s `ui`, `MaterialScaffold` in the form it calls, `ScanContent` and the camera
 * scan (CameraX isn't served) are held by no file. The item's barcode scan that the item detail's navigator opens
 * (itemScanBarcode); it shows nothing.
 */
class ItemScanBarcodeFragment : Fragment() {

    interface Factory {
        fun create(inventoryItemId: Int): ItemScanBarcodeFragment
    }
}
