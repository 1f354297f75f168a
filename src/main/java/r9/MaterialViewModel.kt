package r9

/**
 * The item barcode scan's screen state (ItemScanBarcodeViewModel's MVI state). No file holds it: its fields are the
 * ones that the view model builds it with (in this order) and that its actions copy by name. The first (true while
 * the camera waits for a barcode, as the view model's isAwaitingInput) and the last (the manual entry's error, which
 * starts empty) are named by no caller.
 */
data class MaterialViewModel(
    val isScanning: Boolean,
    val showManualEntry: Boolean,
    val showScanTimeoutLayout: Boolean,
    val barcode: String?,
    val title: String?,
    val message: String?,
    val buttonName: String?,
    val errorText: String,
)
