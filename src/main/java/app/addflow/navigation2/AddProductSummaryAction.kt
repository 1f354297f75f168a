/*
 * Fragment effect that opens AddItemFragment from a product summary. Its steps match
 * AddItemByIdAction, but it puts the ProductSummary params, rather than an item id, under the
 * first bundle key, together with the same AddItemResult key.
 */
package app.addflow.navigation2

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import fragmentsupport.FragmentFactories
import brivenex.FragmentInstantiator
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.brivenex.BriveNexNavigation

class AddProductSummaryAction(val productSummary: AddItemParams.ProductSummary) : FragmentEffect {
    override fun invoke(fragmentHost: FragmentHost) {
        val addItemResult = BriveNexNavigation.BriveNexResults.AddItemResult
        val fragmentClass = AddItemFragment::class.java
        val fragmentFactory = FragmentFactories.fromHost(fragmentHost, "getFragmentFactory(...)")
        val classLoader = AddItemFragment::class.java.classLoader
        // The host's fragment factory creates the instance; the cast fails with ClassCastException
        // if the type returned is not AddItemFragment.
        val fragment = FragmentInstantiator.instantiate(
            fragmentClass,
            classLoader,
            fragmentFactory,
            classLoader,
            "instantiate(...)",
        ) as AddItemFragment
        // The summary and the result key go into the arguments before addFragment runs.
        fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY_1, productSummary),
                BundlePair(fragment.BUNDLE_KEY_2, addItemResult),
        )
        addFragment(fragmentHost, fragment, true)
    }
}
