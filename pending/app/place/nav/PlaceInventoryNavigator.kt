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

    override fun itemDetail(inventoryItemId: Int): NavigationEffect = ItemDetailAction(
        PlaceItemDetailParams(inventoryItemId)
    )

    class ItemDetailAction(
        private val params: PlaceItemDetailParams
    ) : NavigationEffect {
        override fun invoke(target: Any) {
            // Throws ClassCastException unless the target implements ContextHost.
            val context = target as ContextHost
            val screenContext = context.getScreenContext()

            val intent = Intent(
                context.getScreenContext(),
                ItemDetailActivity::class.java
            ).apply {
                // The params go in under a key derived from ItemDetailActivity's class, so reading
                // them needs the same key.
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
