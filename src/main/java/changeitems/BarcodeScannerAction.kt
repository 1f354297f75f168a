/*
 * Opens the barcode scanner for the change-items flow. It builds scanner parameters from the
 * selected items, creates the fragment through the host's factory and attaches the parameters and
 * a fixed result value as arguments. It then pushes the fragment onto the back stack.
 */
package changeitems

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment
import onekey.kits.barcode.BarcodeScannerFragment
import onekey.kits.barcode.KitBarcodeScannerMode
import onekey.kits.barcode.KitBarcodeScannerParams
import onekey.kits.change.items.ChangeItemsNavigation

class BarcodeScannerAction(

    private val selectedItems: Set<Any?>

) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        // selectedItems is passed through unchanged, and Default is the only scanner mode this
        // action ever uses.
        val params = KitBarcodeScannerParams(
            selectedItems,
            KitBarcodeScannerMode.Default
        )
        // The same ChangeItemsBarcodeScannerResult value goes with every launch.
        val result = ChangeItemsNavigation.ChangeItemsResults.ChangeItemsBarcodeScannerResult
        // The cast throws ClassCastException if the host's factory returns something other than
        // BarcodeScannerFragment.
        val fragment = host.fragmentFactory.instantiate(
            BarcodeScannerFragment::class.java.classLoader,
            BarcodeScannerFragment::class.java.name
        ) as BarcodeScannerFragment
        // Hands the scanner parameters and the result id to the fragment under its bundle keys
        fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY_1, params),
                BundlePair(fragment.BUNDLE_KEY_2, result)
        )
        // Adding to the back stack lets Back return to the screen that opened the scanner.
        host.addFragment(
            fragment = fragment,
            addToBackStack = true
        )
    }

}
