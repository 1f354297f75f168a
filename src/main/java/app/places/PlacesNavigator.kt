/*
 * Navigation effects for the places transfer flow. They pop the screen stack, finish the activity,
 * open the duplicate-items transfer screen for an item group, or open item detail in its own
 * activity. The navigator passes itself to the transfer launcher, which uses the navigator's
 * screen factory.
 */
package app.places

import android.content.Intent
import androidx.core.os.bundleOf
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import onekey.application.navigation.places.PlaceItemDetailParams
import onekey.inventory.data.InventoryItemGroupSummary
import routing.key
import pelviza.TransferDuplicateItemsScreen
import app.transfer.kit.TransferKitItemsActions

class PlacesNavigator(val component: TransferDuplicateItemsScreen.Factory) :
    TransferKitItemsActions {

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
    override val finish: NavigationEffect
        get() = FinishActivityEffect()


    override fun openItemSummaryFlow(itemGroupSummary: InventoryItemGroupSummary): TransferDuplicateItemsLauncher {
        return TransferDuplicateItemsLauncher(this, itemGroupSummary)
    }

    override fun itemDetail(itemId: Int): NavigationEffect = ItemDetailLauncher(PlaceItemDetailParams(itemId))

    class ItemDetailLauncher(
        private val params: PlaceItemDetailParams,
    ) : NavigationEffect {
        override fun invoke(host: ContextHost) {
            // The params go into the intent extras under the key derived from ItemDetailActivity's
            // class, so the activity has to read them with that same key.
            host.screenContext.startActivity(Intent(host.screenContext, ItemDetailActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        ItemDetailActivity::class.key.name to params,
                    )
                )
            })
        }
    }

}
