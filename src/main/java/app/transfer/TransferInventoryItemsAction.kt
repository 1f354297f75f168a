/*
 * Opens the transfer-inventory-items screen. The action holds the group, the selections and the
 * upcoming-transfer ids, and packs them into TransferInventoryItemsParams when invoked. It then
 * instantiates TransferInventoryItemsFragment by class name through the host's fragment factory,
 * attaches the params and the SelectedIds result key as arguments, and adds the fragment to the
 * host.
 */
package app.transfer

import app.fragmentargs.withArguments
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.TransferInventoryItemsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsParams
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.places.transfer.additemstotransfer.AddItemsToTransferResults

class TransferInventoryItemsAction(
    val inventoryItemGroup: InventoryItemGroupSummary?,
    val selectedIds: Set<Long>?,
    allSelectedItems: LinkedHashSet<Long>,
    allKitSelectedItems: LinkedHashSet<Long>,
    val idsInAnUpcomingTransfer: List<Long>,
    val kitIdsInAnUpcomingTransfer: List<Long>
) : FragmentEffect {

    /**
     * The LinkedHashSet arguments are stored as the same instances, so their insertion order is
     * kept, but they are exposed only through the read-only Set type.
     */
    val allSelectedItems: Set<Long> = allSelectedItems
    val allKitSelectedItems: Set<Long> = allKitSelectedItems

    override fun invoke(fragmentHost: FragmentHost) {
        // inventoryItemGroup must be non-null by the time invoke runs, or the !! throws a
        // NullPointerException; a null selectedIds is passed on as an empty set.
        val params = TransferInventoryItemsParams(
            inventoryItemGroup!!,
            selectedIds.orEmpty(),
            allSelectedItems,
            allKitSelectedItems,
            idsInAnUpcomingTransfer,
            kitIdsInAnUpcomingTransfer
        )
        val selectedIdsResult = AddItemsToTransferResults.SelectedIds
        val classLoader = TransferInventoryItemsFragment::class.java.classLoader
        val fragment = fragmentHost.fragmentFactory.instantiate(
            classLoader!!,
            TransferInventoryItemsFragment::class.java.name
        ) as TransferInventoryItemsFragment
        // Params go under the first key, the result key under the second
        withArguments(
            fragment,
            BundlePair(fragment.BUNDLE_KEY_1, params),
            BundlePair(fragment.BUNDLE_KEY_2, selectedIdsResult)
        )
        fragmentHost.addFragment(fragment, true)
    }
}
