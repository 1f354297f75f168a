package onekey.addflow.barcode

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers.Companion.bundleKeyOf

/**
 * Placeholder: the add-item form's barcode scan (the camera), which its navigator opens (BarcodeAction) with the
 * result key that it answers under. No file holds the screen, and the camera isn't had here: it opens empty.
 */
class BarcodeFragment : Fragment(), BundleKeyProvider<Parcelable> {
    override val BUNDLE_KEY: BundleKey<Parcelable>
        get() = bundleKeyOf(this::class)
}
