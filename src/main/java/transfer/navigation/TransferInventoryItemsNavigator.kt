/*
 * Supplies the effects the transfer inventory items screen runs to open item detail, the transfer
 * cart and a kit's item list. Each method builds a new effect from its arguments. Nothing happens
 * until the caller invokes that effect on a host.
 */
package transfer.navigation

import app.nav.core.ContextHost
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.TransferInventoryItemsNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListNavigation.TransferInventoryItemsListResults
import onekey.application.navigation.places.PlaceItemDetailParams
import onekey.places.transfer.cart.TransferCartFragment
import onekey.places.transfer.cart.TransferCartParams

class TransferInventoryItemsNavigator(
    private val cartNavigator: TransferCartFragment.TransferCartFragmentFactory
) : TransferInventoryItemsNavigation {

    override fun itemDetail(inventoryItemId: Int): NavigationEffect {
        val params = PlaceItemDetailParams(inventoryItemId)
        return TransferInventoryItemDetailAction(params)
    }

    /**
     * The injected factory creates the cart fragment from TransferCartParams(selectedItemIds) and
     * tags it with TransferCartSelectedItemsResult. The fragment is then added on the back stack.
     */
    override fun transferCart(selectedItemIds: Set<Long>) = FragmentEffect { host: FragmentHost ->
        host.addFragment(
            cartNavigator.create(
                TransferCartParams(selectedItemIds),
                TransferInventoryItemsListResults.TransferCartSelectedItemsResult
            ),
            addToBackstack = true
        )
    }

    override fun transferKitItemsList(
        kitId: Long,
        allSelectedItems: Set<Long>
    ): FragmentEffect {
        // Unlike the list navigator, this uses TransferInventoryKitItemsListAction, so the kit
        // list's result value comes from TransferInventoryItemsResults.
        return TransferInventoryKitItemsListAction(kitId, allSelectedItems)
    }

}
