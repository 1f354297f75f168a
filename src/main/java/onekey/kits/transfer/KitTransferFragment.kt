package onekey.kits.transfer

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import app.nav.core.TwoKeyBundle.BundleKeyFactory
import onekey.kits.detail.KitDetailNavigation

/**
 * A kit's transfer (app.navigation.kits.TransferKitAction), opened with the kit's id and the result
 * that it answers under. No file holds the transfer screen's content, so it shows nothing.
 */
class KitTransferFragment : Fragment(), TwoKeyBundle<Long, KitDetailNavigation.KitDetailResults<*>> {
    override val BUNDLE_KEY_1: BundleKey<Long> = BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<KitDetailNavigation.KitDetailResults<*>> = BundleKeyFactory.createKey2(this)
}
