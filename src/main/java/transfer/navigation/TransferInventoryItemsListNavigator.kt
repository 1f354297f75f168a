/*
 * Maps each navigation request from the transfer inventory list screen to an effect object, which
 * the caller later runs against a host. The filter, scan and search effects are built once at
 * construction and shared by every caller. The other members build a new effect on each call from
 * their arguments. Fragment screens use FragmentEffect or AltFragmentEffect with a FragmentHost,
 * while item detail and item entries start activities through NavigationEffect and a ContextHost.
 * The cart and kit screens are tagged with values from TransferInventoryItemsListResults.
 */
package transfer.navigation

import app.nav.core.AltFragmentEffect
import app.nav.core.ContextHost
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nav.core.showDialogOnce
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListNavigation.TransferInventoryItemsListResults
import onekey.application.navigation.places.PlaceItemDetailParams
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.places.transfer.cart.TransferCartFragment
import onekey.places.transfer.cart.TransferCartParams
import results.ResultsDialog

class TransferInventoryItemsListNavigator(
    private val resultsNavigator: ResultsDialog.Factory,
    private val cartNavigator: TransferCartFragment.TransferCartFragmentFactory
) : TransferInventoryItemsListNavigation {

    override val inventoryListFilter: AltFragmentEffect = TransferListFilterAction()

    override fun itemEntries(groupSummary: InventoryItemGroupSummary): NavigationEffect {
        return TransferListItemEntriesAction(groupSummary)
    }

    override fun itemDetail(inventoryItemId: Int): NavigationEffect {
        val params = PlaceItemDetailParams(inventoryItemId)
        return TransferListItemDetailAction(params)
    }

    /**
     * Each run asks resultsNavigator for a new results dialog bound to BarcodeResult. It then
     * shows that dialog under its class name in the platform's android.R.id.content container.
     */
    override val scanBarcode: AltFragmentEffect =
        AltFragmentEffect { host: FragmentHost ->
            val resultsDialog =
                resultsNavigator.create(TransferInventoryItemsListResults.BarcodeResult)
            host.showDialogOnce(
                ResultsDialog::class.java.name,
                resultsDialog,
                android.R.id.content
            )
        }

    override val transferSearchItems: FragmentEffect =
        TransferListSearchAction()

    /**
     * The injected cart factory creates the cart fragment, tagged with
     * TransferCartSelectedItemsResult. selectedItemIds is wrapped as it is in TransferCartParams.
     */
    override fun transferCart(selectedItemIds: Set<Long>): FragmentEffect {
        return FragmentEffect { host: FragmentHost ->
            host.addFragment(
                cartNavigator.create(
                    TransferCartParams(selectedItemIds),
                    TransferInventoryItemsListResults.TransferCartSelectedItemsResult
                ),
                addToBackstack = true
            )
        }
    }

    override fun transferInventoryItems(
        itemGroupSummary: InventoryItemGroupSummary,
        previouslySelectedItemIdsInGroup: Set<Long>,
        allSelectedItems: Set<Long>
    ): FragmentEffect {
        return TransferInventoryItemsAction(
            itemGroupSummary,
            previouslySelectedItemIdsInGroup,
            allSelectedItems
        )
    }

    /**
     * This uses TransferKitItemsListAction, which tags the kit list with
     * TransferKitItemsListSelectedIds from this screen's result set.
     */
    override fun transferKitItemsList(
        kitId: Long,
        allSelectedItems: Set<Long>
    ): FragmentEffect {
        return TransferKitItemsListAction(kitId, allSelectedItems)
    }

}
