package onekey.addflow.claimownership

import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.BundleKey
import app.nav.core.DialogHost
import app.nav.core.TwoKeyBundle

/**
 * Placeholder: a tracker's claim, which the add-item form's navigator shows (BriveVexAction) with its result key and
 * its ClaimOwnershipParams. No file holds the screen: it opens empty.
 */
class ClaimOwnershipFragment : DialogFragment(), DialogHost, TwoKeyBundle<Parcelable, Parcelable> {
    override val BUNDLE_KEY_1: BundleKey<Parcelable> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<Parcelable> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
