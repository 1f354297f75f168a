/*
 * Navigation effect that opens the add-item screen: it creates AddItemFragment through the host's
 * fragment factory, attaches the product summary and the add-item result marker as arguments, and
 * adds the fragment to the host.
 */
package app.addflow.qr

import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.qr.QrScanNavigation
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment

class AddItemNavigateAction(
    val productSummary: AddItemParams.ProductSummary
) : FragmentEffect {
    override fun invoke(param: FragmentHost) {
        val host = param as FragmentHost
        val fragmentFactory = host.getFragmentFactory()
        val classLoader = AddItemFragment::class.java.classLoader
        val className = AddItemFragment::class.java.name
        // Creating the fragment through the host's factory instead of its constructor lets that
        // factory supply dependencies; the cast throws if it returns another class.
        val fragment = fragmentFactory.instantiate(classLoader, className) as AddItemFragment
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY_1, productSummary), BundlePair(fragment.BUNDLE_KEY_2, QrScanNavigation.Results.AddItemResult))
        host.addFragment(fragment, true)
    }
}
