package barcode

import androidx.camera.view.PreviewView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost
import com.ralvalia.mymilwaukee.R

/**
 * The barcode scan that the inventory list's navigator shows (scanBarcode): only the dialog that its
 * action needs; the camera that would scan (CameraX) isn't served here.
 */
open class BarcodeFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)

    /** The scan's views: where the camera's picture shows ([Binding.scanner]), once the dialog has its view. */
    val binding get() = Binding(view?.findViewById(R.id.previewView))

    class Binding(val scanner: PreviewView?)
}
