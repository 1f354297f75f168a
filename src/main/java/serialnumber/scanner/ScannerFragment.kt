package serialnumber.scanner

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Stands in for the first commit's pending/serialnumber/scanner/ScannerFragment.kt, in its shape (ScannerFragmentFactory;
 * its factory puts the result key under "result_key" and the photo under "image_uri"), until that file comes in: its
 * view model, its text selection and the camera's input screen (scanner.input, text recognition) are held by no file.
 * The serial number scan that the add-item form's navigator shows (serialNumberScanner); it shows nothing.
 */
class ScannerFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)

    interface ScannerFragmentFactory {
        fun create(resultKey: ResultKeyGroup<*>, imageUri: String?): ScannerFragment
    }
}
