/*
 * Opens the add item screen for one item id with NavAction.POP fixed and pushes it onto the back
 * stack; otherwise it matches AddItemNavigationAction called with popBack true.
 */
package navigation.connected

import cycleinfo.CycleInfoBinder
import navactions.NavAction
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.add.item.AddItemParams
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelNavigation

class PopToAddItemAction(
    val itemId: Int
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        val param: AddItemParams = AddItemParams.ItemId(NavAction.POP, itemId, null)
        val result = EvnoRelNavigation.Results.AddItemResult
        // The fragment is created through the host's fragment factory and then cast, so a factory
        // that returns another fragment type makes this throw.
        val fragment = FragmentInstantiator.instantiate(
            AddItemFragment::class.java,
            AddItemFragment::class.java.classLoader,
            CycleInfoBinder.getFragmentFactory(host, "getFragmentFactory(...)"),
            AddItemFragment::class.java.classLoader,
            "instantiate(...)"
        ) as AddItemFragment
        // Attaches the item params and the result as the fragment's arguments
        fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY_1, param),
                BundlePair(fragment.BUNDLE_KEY_2, result)
        )
        // The positional true is the backstack argument, the same one AddItemNavigationAction
        // passes by name.
        addFragment(host, fragment, true)
    }
}
