/*
 * Opens the add item screen for one item id and pushes it onto the back stack. The NavAction comes
 * from popBack, and the AddItemResult marker is attached as an argument.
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

class AddItemNavigationAction(
    val itemId: Int,
    val popBack: Boolean
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        // popBack true gives NavAction.POP and false gives NavAction.FINISH; PopToAddItemAction
        // always uses POP.
        val action = if (popBack) NavAction.POP else NavAction.FINISH
        val param: AddItemParams = AddItemParams.ItemId(action, itemId, null)
        val result = EvnoRelNavigation.Results.AddItemResult
        // The fragment is created through the host's fragment factory rather than by calling a
        // constructor, then cast; the cast throws if the factory returns another type.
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
        addFragment(host, fragment, backstack = true)
    }
}
