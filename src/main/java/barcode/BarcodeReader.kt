package barcode

import android.graphics.Bitmap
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

    override fun analyze(image: ImageProxy) {
        try {
            val found = read((image as CameraImage).toBitmap())
            if (found.isNotEmpty()) onFound(found)
        } finally {
            image.close()
        }
    }

    companion object {
        private val hints = mapOf(DecodeHintType.TRY_HARDER to true)

        /** The texts of the barcodes and QR codes in [picture] (a camera's frame or a photo), none if none is read. */
        fun read(picture: Bitmap): List<String> {
            val pixels = IntArray(picture.width * picture.height)
            picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
            val frame = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(picture.width, picture.height, pixels)))
            return try {
                GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(frame, hints).map { it.text }.distinct()
            } catch (e: NotFoundException) {
                emptyList()
            }
        }
    }
}
