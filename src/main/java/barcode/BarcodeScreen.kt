package barcode

import android.content.Context
import android.os.VibrationEffect
import android.view.View
import android.os.Vibrator
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import app.domain.LocationSettings

/** A screen that scans barcodes with the camera: where the camera's picture shows, and what it does with the barcodes read. */
interface BarcodeScreen {
    val previewView: PreviewView?

    /** Whether the camera may be used, where the screen tells. */
    val permissions: LocationSettings? get() = null

    fun onBarcodesFound(barcodes: List<String>)

    /** Tells the user that a barcode was found: a short vibration, where the phone has a vibrator. */
    fun playBeepAndVibrate(found: Boolean) {
        val context = (this as? Fragment)?.context ?: return
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (found && vibrator.hasVibrator()) vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    companion object {
        /** Starts [fragment]'s scan: its [scanner], where the camera's picture shows, comes into view. */
        @Suppress("UNUSED_PARAMETER")
        fun start(fragment: Fragment, scanner: PreviewView?) {
            scanner?.visibility = View.VISIBLE
        }
    }
}
