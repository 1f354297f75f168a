package barcode

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.fragment.app.Fragment
import app.domain.LocationSettings

/**
 * A screen that scans barcodes with the phone's camera: its [BarcodeScreenDelegate] shows the camera in [previewView]
 * and hands the barcodes that it reads to [onBarcodesFound].
 */
interface BarcodeScreen {
    /** Whether the camera may be used. */
    val permissions: LocationSettings

    /** Where the camera's picture shows; null while the screen has no view. */
    val previewView: View?

    fun onBarcodesFound(barcodes: List<String>)

    /** Tells the user that a barcode was found: a short vibration, where the phone has a vibrator. */
    fun playBeepAndVibrate(found: Boolean) {
        val context = (this as? Fragment)?.context ?: return
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (found && vibrator.hasVibrator()) vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
