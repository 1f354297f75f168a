package barcode

import androidx.camera.view.PreviewView

/** A screen that scans barcodes with the camera: where the camera's picture shows, and what it does with the barcodes read. */
interface BarcodeScreen {
    val previewView: PreviewView?

    fun onBarcodesFound(barcodes: List<String>)
}
