/*
 * Opens the add-item screen from the NortaLia flow. On invoke it builds AddItemFragment through
 * the host's fragment factory, attaches the item-and-tool id and a result marker as arguments,
 * then adds the fragment to the host with a back-stack entry.
 */
package addflow.navigation

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import fragmentaccess.FragmentFactoryAccess
import fragmentcreation.FragmentCreation
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.product.search.NortaLiaNavigation

class NortaLiaAddItemAction(
    private val itemAndToolId: AddItemParams.ItemAndToolId
): FragmentEffect {

    /**
     * Each invoke instantiates a new fragment rather than reusing one.
     */
    override fun invoke(fragmentHost: FragmentHost) {
        val fragmentFactory = FragmentFactoryAccess.fragmentFactoryOf(fragmentHost, "getFragmentFactory(...)")
        val classLoader = AddItemFragment::class.java.classLoader
        // The cast holds because instantiate is asked for AddItemFragment::class.java, and the
        // class loader of that same class is passed in both loader slots.
        val fragment = FragmentCreation.instantiate(
            AddItemFragment::class.java,
            classLoader,
            fragmentFactory,
            classLoader,
            "instantiate(...)"
        ) as AddItemFragment
        // This uses the same fragment and keys as the product search action. Only the result
        // marker differs: this one comes from NortaLiaNavigation instead of
        // ProductSearchNavigation.
        fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY_1, itemAndToolId),
                BundlePair(fragment.BUNDLE_KEY_2, NortaLiaNavigation.NortaLiaResults.AddItemResult)
        )
        fragmentHost.addFragment(
            fragment,
            addToBackStack = true)
    }
}
