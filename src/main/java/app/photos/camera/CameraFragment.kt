/*
 * Fragment showing a camera screen with back and capture buttons over a preview view.
 * createBinding inflates fragment_camera and checks each required child view, onCreateView starts
 * a single-thread executor and unbinds all camera use cases once the ProcessCameraProvider is
 * ready, and the capture button hands that executor plus a CameraCallbacks to imageCapture.
 * onDestroy shuts the executor down.
 */
package app.photos.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewBinding
import app.camera.CameraImpl
import app.camera.CameraSelector
import app.compat.ContextUtils
import app.photos.databinding.FragmentCameraBinding
import app.util4.BaseBindingFragment
import app.views.ViewFinder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment: BaseBindingFragment<ViewBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Capture clicks do nothing while this is null, through the safe call.
     */
    private var imageCapture: CameraImpl? = null
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Created in onCreateView only when not yet initialized, so one executor lasts across view
     * recreations until onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService


    override fun ViewBinding.addViewListeners() = let { binding ->
        val cameraBinding = binding as FragmentCameraBinding
        cameraBinding.captureButton.setOnClickListener {
            // The picture work runs on cameraExecutor, and the callbacks finish the activity on
            // success.
            imageCapture?.takePicture(cameraExecutor, CameraCallbacks(this@CameraFragment))
        }

        cameraBinding.backButton.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Returns the [ViewBinding] for this fragment.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?, addViewToGroup: Boolean): ViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_camera, group, false)
        // The view is inflated unattached and added by hand only when asked, so group must be
        // non-null in that case.
        if(addViewToGroup)
            group!!.addView(rootView)

        // id tracks the view being looked up, so the exception names the first missing one in the
        // order back_button, capture_button, view_finder; for example, with back_button present
        // but capture_button absent, id has already moved to capture_button when the lookup fails.
        var id = R.id.back_button
        val backButton = ViewFinder.findChildViewById(rootView, R.id.back_button) as ImageButton?
        if (backButton != null) {
            id = R.id.capture_button
            val captureButton = ViewFinder.findChildViewById(rootView, R.id.capture_button) as ImageButton?
            if (captureButton != null) {
                // The cast expects the layout's root to be a ConstraintLayout.
                val layout = rootView as ConstraintLayout
                val previewView = ViewFinder.findChildViewById(rootView, R.id.view_finder) as PreviewView?
                if (previewView != null) {
                    return FragmentCameraBinding(layout, backButton, captureButton, previewView)
                }
                id = R.id.view_finder
            }
        }
        val idString = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(idString))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The check keeps a second onCreateView from replacing an executor that is still running.
        if (!::cameraExecutor.isInitialized)
            cameraExecutor = Executors.newSingleThreadExecutor()

        // The provider work runs only when a binding exists.
        val binding = newBinding as FragmentCameraBinding?
        if (binding != null) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            // The listener runs on the main thread once the provider future completes, and then
            // unbinds every use case from the process-wide provider.
            cameraProviderFuture.addListener({
                val cameraProvider = cameraProviderFuture.get()
                cameraProvider.unbindAll()
            }, ContextUtils.MainThread.executor(requireContext()))
        }

        return view
    }

    override fun onDestroy() {
        // shutdown lets already queued capture work finish but refuses new tasks.
        cameraExecutor.shutdown()
        super.onDestroy()
    }
}
