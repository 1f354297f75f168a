package app.barcode

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Placeholder: the barcode scan that the create-kit screen's navigator (app.kits.nav.CreateKitNavigationImpl) shows as a
 * dialog, over a [Creator] given the result key of the scanned code. No file holds the screen, and a scan needs the
 * camera, a device that isn't rebuilt here: it shows nothing and hands no code back.
 */
class ScanBarcodeFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)

    fun interface Creator {
        fun create(resultKey: ResultKeyGroup<String?>): ScanBarcodeFragment
    }
}
