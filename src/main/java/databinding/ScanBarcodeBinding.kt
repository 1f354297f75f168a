/*
 * Wraps the scan_barcode layout's prompt text and error tray. The private constructor leaves
 * inflate as the only way to build one, and @JvmStatic lets Java callers call it as a static
 * method.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.base.barcode.ScanBarcodeErrorView

/** The view binding of layout scan_barcode, as the build tools would generate it. */
class ScanBarcodeBinding private constructor(
    private val rootView: View,
    val scanBarcodeText: TextView,
    val scanBarcodeErrorTray: ScanBarcodeErrorView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScanBarcodeBinding {
            val root = inflater.inflate(R.layout.scan_barcode, parent, attachToParent)
            // Both lookups throw NullPointerException through !! if their id is absent from the
            // tree.
            return ScanBarcodeBinding(root, root.findViewById(R.id.scanBarcodeText)!!, root.findViewById(R.id.scanBarcodeErrorTray)!!)
        }
    }
}
