package app.nearby

import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.BundleKey
import app.nav.core.DialogHost
import app.nav.core.TwoKeyBundle

/**
 * Placeholder: the nearby tools' serial numbers (Bluetooth), which the add-item form's navigator shows
 * (NearbySerialNumberAction) with its result key and the serial number typed so far. No file holds the screen: it
 * opens empty.
 */
class NearbySerialNumberFragment : DialogFragment(), DialogHost, TwoKeyBundle<Parcelable, String> {
    override val BUNDLE_KEY_1: BundleKey<Parcelable> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<String> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
