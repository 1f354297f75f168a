/*
 * Starts ItemDetailActivity with an ItemDetailParams value as its only extra, stored under the key
 * ValueHelpers derives from the activity class. InventoryListNavigator.itemDetail builds the
 * params from a kit id and creates a new action on each call.
 */
package app.inventorylist

import android.content.Intent
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.ValueHelpers
import bundle.BundleBuilder
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams

class ItemDetailAction(private val params: ItemDetailParams): NavigationEffect {

    override operator fun invoke(target: ContextHost) {
        val context = target.screenContext
        val intent = Intent(target.screenContext, ItemDetailActivity::class.java)
        intent.putExtras(BundleBuilder.build(Pair(ValueHelpers.bundleKey(ItemDetailActivity::class).key, params)))
        context.startActivity(intent)
    }

}
