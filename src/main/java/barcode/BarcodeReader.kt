package barcode

import app.camera.AnalysisUseCase
import app.camera.CameraImage
import app.camera.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

/**
 * The scanners' analyzer: reads the barcodes and QR codes in each frame of the camera (with ZXing), tells [onFound]
 * the texts of those read, if any, and closes the frame.
 */
class BarcodeReader(private val onFound: (List<String>) -> Unit) : AnalysisUseCase.FrameAnalyzer {
    private val reader = GenericMultipleBarcodeReader(MultiFormatReader())
    private val hints = mapOf(DecodeHintType.TRY_HARDER to true)

    override fun analyze(image: ImageProxy) {
        try {
            val picture = (image as CameraImage).toBitmap()
            val pixels = IntArray(picture.width * picture.height)
            picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
            val frame = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(picture.width, picture.height, pixels)))
            val found = try {
                reader.decodeMultiple(frame, hints).map { it.text }.distinct()
            } catch (e: NotFoundException) {
                emptyList()
            }
            if (found.isNotEmpty()) onFound(found)
        } finally {
            image.close()
        }
    }
}
