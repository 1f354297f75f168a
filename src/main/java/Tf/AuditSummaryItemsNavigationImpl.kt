/*
 * Maps an item-detail request onto a NavigationEffect that, once invoked with a ContextHost,
 * starts ItemDetailActivity with the item's PlaceItemDetailParams in its extras.
 */
package Tf

import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.AuditSummaryItemsNavigation
import android.content.Intent
import app.nav.core.NavigationEffect
import app.nav.core.ContextHost
import app.util.convert.ValueHelpers
import onekey.application.navigation.places.PlaceItemDetailParams
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import pairs.Pair
import app.util.bundle.BundleBuilder

class AuditSummaryItemsNavigationImpl: AuditSummaryItemsNavigation {
    override fun itemDetail(id: Int): NavigationEffect =
        ItemDetailLauncher(PlaceItemDetailParams(id))
}

class ItemDetailLauncher(private val params:PlaceItemDetailParams): NavigationEffect {
    override fun invoke(contextHost: ContextHost) = with(contextHost.screenContext) {
        val intent = Intent(contextHost.screenContext, ItemDetailActivity::class.java)
        // The params go under the key name ValueHelpers.keyFor derives from ItemDetailActivity, so
        // the activity has to read that same key to get them back.
        intent.putExtras(BundleBuilder.build(Pair(ValueHelpers.keyFor(ItemDetailActivity::class).name, params)))
        startActivity(intent)
    }
}
