/*
 * Starts ItemEntriesActivity with an InventoryItemGroupSummary as its only extra, stored under the
 * key ValueHelpers derives from the activity class. InventoryListNavigator.itemEntries creates a
 * new action for each summary.
 */
package app.inventorylist

import android.content.Intent
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.ValueHelpers
import bundle.BundleBuilder
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.inventory.list.entries.ItemEntriesActivity

class ItemEntriesAction(private val summary: InventoryItemGroupSummary): NavigationEffect {

    override operator fun invoke(target: ContextHost) {
        val context = target.screenContext
        val intent = Intent(target.screenContext, ItemEntriesActivity::class.java)
        intent.putExtras(BundleBuilder.build(Pair(ValueHelpers.bundleKey(ItemEntriesActivity::class).key, summary)))
        context.startActivity(intent)
    }

}
