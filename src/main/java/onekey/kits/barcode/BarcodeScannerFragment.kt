package onekey.kits.barcode

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import app.nav.core.TwoKeyBundle.BundleKeyFactory
import onekey.kits.change.items.ChangeItemsNavigation

/**
 * The kit's barcode scanner (changeitems.BarcodeScannerAction), opened with the selection and the result
 * that it answers under. The camera isn't served here and no file holds the scanner, so it shows nothing.
 */
class BarcodeScannerFragment : Fragment(), TwoKeyBundle<KitBarcodeScannerParams, ChangeItemsNavigation.ChangeItemsResults<*>> {
    override val BUNDLE_KEY_1: BundleKey<KitBarcodeScannerParams> = BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<ChangeItemsNavigation.ChangeItemsResults<*>> = BundleKeyFactory.createKey2(this)
}
