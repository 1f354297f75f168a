/*
 * Builds a navigation effect that, when a fragment host runs it, creates an AddItemFragment
 * through the host's fragment factory. It attaches the item identifier and the AddItem result
 * marker as arguments, then adds the fragment to the host.
 */
package app.nearby

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.FragmentNavigationKt
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.nearby.AddNearbyToolListNavigation

internal class AddItemAction(private val itemId: AddItemParams.ItemId) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val results = AddNearbyToolListNavigation.AddNearbyToolListResults.AddItem
        // Creating the fragment through the host's fragment factory lets that factory build it,
        // and the cast throws if the factory returns a different type.
        val fragment =
            host.supportFragmentManager.fragmentFactory.instantiate(
                AddItemFragment::class.java.classLoader!!,
                AddItemFragment::class.java.name
            ) as AddItemFragment
        // The two bundle keys come from the fragment instance, so the arguments match the keys
        // that fragment reads.
        fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY_1, itemId),
                BundlePair(fragment.BUNDLE_KEY_2, results)
        )
        FragmentNavigationKt.addFragment(host, fragment, true)
    }
}
