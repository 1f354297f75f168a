package barcode

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.effects.PermissionResult
import kotlinx.coroutines.flow.Flow

/**
 * Joins a [BarcodeScreen] to the camera: while the screen is started and the camera may be used, the barcodes that the
 * camera reads go to the screen.
 */
class BarcodeScreenDelegate(
    private val screen: BarcodeScreen,
    owner: LifecycleOwner,
    private val permissionResults: Flow<PermissionResult>,
) : DefaultLifecycleObserver {

    /** Whether a barcode found beeps and vibrates. */
    val config: Boolean = true

    init {
        owner.lifecycle.addObserver(this)
    }

    /** Barcodes read by the camera, handed to the screen. */
    fun onBarcodesRead(barcodes: List<String>) {
        if (barcodes.isNotEmpty()) screen.onBarcodesFound(barcodes)
    }

    fun interface BarcodeScreenDelegateFactory {
        fun create(screen: BarcodeScreen, owner: LifecycleOwner, permissionResults: Flow<PermissionResult>): BarcodeScreenDelegate
    }
}
