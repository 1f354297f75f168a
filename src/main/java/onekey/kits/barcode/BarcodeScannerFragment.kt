package onekey.kits.barcode

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import app.nav.core.TwoKeyBundle.BundleKeyFactory
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * The kit's barcode scanner (changeitems.BarcodeScannerAction; in audit mode `app.nav.kitaudit.KitBarcodeScannerAction`,
 * as [KitBarcodeScannerFragment]), opened with the selection and the result that it answers under. The camera isn't served here and no file holds the scanner, so it shows nothing.
 */
class BarcodeScannerFragment : Fragment(), TwoKeyBundle<KitBarcodeScannerParams, ResultKeyGroup<*>> {
    override val BUNDLE_KEY_1: BundleKey<KitBarcodeScannerParams> = BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<ResultKeyGroup<*>> = BundleKeyFactory.createKey2(this)
}

/** The kit's barcode scanner under the name that the kit audit's navigator opens it by. */
typealias KitBarcodeScannerFragment = BarcodeScannerFragment
