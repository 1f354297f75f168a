/*
 * Turns a selected place-inventory item into a navigation effect that opens ItemDetailActivity.
 * itemDetail wraps the id in PlaceItemDetailParams, and invoking the effect with a ContextHost
 * builds an intent carrying those params under the key ValueHelpers gives for ItemDetailActivity,
 * then starts it from the host's screen context.
 */
package app.place.nav

import android.content.Intent
import androidx.core.os.bundleOf
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.ValueHelpers
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems.PlaceInventoryListNavigation
import onekey.application.navigation.places.PlaceItemDetailParams

class PlaceInventoryNavigator: PlaceInventoryListNavigation {

    /**
     * Nothing is launched until the returned effect is invoked.
     */
    override fun itemDetail(inventoryItemId: Int): NavigationEffect = ItemDetailAction(
        PlaceItemDetailParams(inventoryItemId)
    )

    internal class ItemDetailAction(
        private val params: PlaceItemDetailParams
    ) : NavigationEffect {
        override fun invoke(target: ContextHost) {
            val context = target
            val screenContext = context.screenContext

            val intent = Intent(
                context.screenContext,
                ItemDetailActivity::class.java
            ).apply {
                putExtras(
                    bundleOf(
                        ValueHelpers.bundleKeyFor(ItemDetailActivity::class).key to params
                    )
                )
            }
            screenContext.startActivity(intent)
        }
    }

}
