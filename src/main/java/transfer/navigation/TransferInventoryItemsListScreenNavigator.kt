package transfer.navigation

import app.inventorylist.ItemDetailAction
import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListNavigation.TransferInventoryItemsListResults
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.places.transfer.cart.TransferCartFragment
import onekey.places.transfer.cart.TransferCartParams

/**
 * Stands in for TransferInventoryItemsListNavigator (pending/, beside this file), which can't compile
 * while the screens that it opens wait in pending/: a group's items (TransferInventoryItemsFragment),
 * the barcode scan and a kit's items. An item's detail opens as the inventory list opens it, and the
 * transfer's cart and the filters as the first commit's navigator opens them; the others open nothing
 * until they come in.
 */
class TransferInventoryItemsListScreenNavigator(
    private val cartNavigator: TransferCartFragment.TransferCartFragmentFactory,
) : TransferInventoryItemsListNavigation {

    private val waiting = FragmentEffect { }

    private val waitingDialog = object : AltFragmentEffect {
        override fun invoke(navigator: FragmentHost) = Unit
    }

    override val inventoryListFilter: AltFragmentEffect = TransferListFilterAction()
    override val scanBarcode: AltFragmentEffect = waitingDialog

    override fun itemDetail(inventoryItemId: Int) = ItemDetailAction(ItemDetailParams(inventoryItemId))

    override fun transferInventoryItems(
        itemGroupSummary: InventoryItemGroupSummary,
        previouslySelectedItemIdsInGroup: Set<Long>,
        allSelectedItems: Set<Long>,
    ): FragmentEffect = waiting

    override fun transferKitItemsList(kitId: Long, allSelectedItems: Set<Long>): FragmentEffect = waiting

    override fun transferCartItems(selectedItemIds: Set<Long>, removeReplaceHistory: Boolean) = FragmentEffect { host ->
        host.addFragment(
            cartNavigator.create(TransferCartParams(selectedItemIds), TransferInventoryItemsListResults.TransferCartSelectedItemsResult)
        )
    }
}
