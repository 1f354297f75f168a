package barcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.camera.LatestImageAnalyzer
import app.effects.PermissionResult
import features.Checks
import imaging.FrameSource
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.Flow

/**
 * Joins a barcode screen to the camera: while the screen is started, the camera's frames go (the newest, one at a
 * time) to the [BarcodeReader] on a thread of their own, and the barcodes read go to the screen on the main thread.
 */
class BarcodeScreenDelegate(fragment: Fragment, private val screen: BarcodeScreen, private val camera: FrameSource) :
    DefaultLifecycleObserver {
    private val main = Checks.getMainExecutor()
    private val analysis = LatestImageAnalyzer(main).apply {
        analyzer = BarcodeReader { barcodes -> main.execute { screen.onBarcodesFound(barcodes) } }
    }
    private var thread: ExecutorService? = null

    /** Whether a barcode found beeps and vibrates, as the scan screens ask. */
    val config: Boolean = true

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        thread = Executors.newSingleThreadExecutor().also { synchronized(analysis.lock) { analysis.executor = it } }
        camera.setListener(analysis, main)
    }

    override fun onStop(owner: LifecycleOwner) {
        camera.removeListener(analysis)
        // A frame still on its way finds no executor, and its analysis ends there.
        synchronized(analysis.lock) { analysis.executor = null }
        analysis.clearCache()
        thread?.shutdown()
    }

    fun interface BarcodeScreenDelegateFactory {
        fun create(fragment: Fragment, screen: BarcodeScreen, permissionResults: Flow<PermissionResult>): BarcodeScreenDelegate
    }
}
