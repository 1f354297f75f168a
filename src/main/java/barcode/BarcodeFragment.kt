package barcode

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost

/**
 * The barcode scan that the inventory list's navigator shows (scanBarcode): only the dialog that its
 * action needs; the camera that would scan (CameraX) isn't served here.
 */
open class BarcodeFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
