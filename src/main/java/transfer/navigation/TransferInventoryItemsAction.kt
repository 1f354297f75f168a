package transfer.navigation

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.TransferInventoryItemsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListNavigation.TransferInventoryItemsListResults
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsParams
import onekey.inventory.data.InventoryItemGroupSummary

/**
 * Opens one group's items, carrying the ids already chosen in that group and the full selection
 * across all groups.
 */
class TransferInventoryItemsAction(
    private val itemGroupSummary: InventoryItemGroupSummary,
    private val previouslySelectedItemIdsInGroup: Set<Long>,
    private val allSelectedItems: Set<Long>
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        // Only the group and the two selection sets come from the caller. The last three arguments
        // are fixed at null and two empty lists on this path.
        val params = TransferInventoryItemsParams(
            itemGroupSummary,
            previouslySelectedItemIdsInGroup,
            allSelectedItems,
            null,
            emptyList(),
            emptyList()
        )
        val fragmentFactory = host.fragmentManager.fragmentFactory
        val classLoader = TransferInventoryItemsFragment::class.java.classLoader
        val fragment = fragmentFactory.instantiate(
            classLoader,
            TransferInventoryItemsFragment::class.java.name
        ) as TransferInventoryItemsFragment
        // Puts the params and the result type into the fragment's arguments
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, params),
            BundlePair(fragment.BUNDLE_KEY_2, TransferInventoryItemsListResults.SelectedIds)
        )
        // Params and the result tag are attached before the fragment is added.
        host.addFragment(fragment, addToBackstack = true)
    }

}
