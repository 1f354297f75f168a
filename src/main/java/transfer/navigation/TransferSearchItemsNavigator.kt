/*
 * Provides the effects the transfer search screen runs: item detail, the barcode screen and the
 * transfer cart. transferBarcode is a single TransferBarcodeAction made at construction and shared
 * by every caller. itemDetail and transferCart build a new effect on each call.
 */
package transfer.navigation

import app.nav.core.ContextHost
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListNavigation.TransferInventoryItemsListResults
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search.TransferSearchItemsNavigation
import onekey.application.navigation.places.PlaceItemDetailParams
import onekey.places.transfer.cart.TransferCartFragment
import onekey.places.transfer.cart.TransferCartParams

class TransferSearchItemsNavigator(private val cartNavigator: TransferCartFragment.TransferCartFragmentFactory) :
    TransferSearchItemsNavigation {

    /**
     * Wraps the Int id in PlaceItemDetailParams, and the returned effect hands that to
     * ItemDetailActivity as an intent extra.
     */
    override fun itemDetail(inventoryItemId: Int): NavigationEffect {
        val params = PlaceItemDetailParams(inventoryItemId)
        return TransferSearchItemDetailAction(params)
    }

    override val transferBarcode: FragmentEffect = TransferBarcodeAction()

    /**
     * The cart fragment is built by the injected factory from TransferCartParams(selectedItemIds).
     * It is tagged with the list screen's TransferCartSelectedItemsResult and added on the back
     * stack.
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

}
