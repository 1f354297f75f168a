/*
 * Opens one kit's item list on the back stack for the transfer inventory items screen. It builds
 * params from the kit id and the full selection set and creates the fragment through the host's
 * FragmentFactory. It then attaches the params and a result value and adds the fragment.
 */
package transfer.navigation

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.TransferInventoryItemsNavigation
import kititems.TransferKitItemsListFragment
import onekey.kits.transfer.kit.items.list.TransferKitItemsListParams

class TransferInventoryKitItemsListAction(
    private val kitId: Long,
    private val allSelectedItems: Set<Long>
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        val params = TransferKitItemsListParams(kitId, allSelectedItems)
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = TransferKitItemsListFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader,
            TransferKitItemsListFragment::class.java.name
        ) as TransferKitItemsListFragment
        // BUNDLE_KEY_1 carries the params and BUNDLE_KEY_2 carries TransferKitItemsSelectedIds.
        // This runs before addFragment so the pairs are already set on the instance the host
        // receives.
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, params),
            BundlePair(
                fragment.BUNDLE_KEY_2,
                TransferInventoryItemsNavigation.TransferInventoryItemsResults.TransferKitItemsSelectedIds
            )
        )
        host.addFragment(fragment, addToBackstack = true)

    }

}
