/*
 * Starts KitDetailActivity with the kit id as a Long extra, stored under the key ValueHelpers
 * derives from the activity class. InventoryListNavigator.getEditFlow creates one per call from
 * its record id.
 */
package app.inventorylist

import android.content.Intent
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.ValueHelpers
import bundle.BundleBuilder
import onekey.kits.activity.KitDetailActivity

class KitDetailAction(private val kitId: Long): NavigationEffect {

    override operator fun invoke(target: ContextHost) {
        val context = target.screenContext
        val intent = Intent(target.screenContext, KitDetailActivity::class.java)
        intent.putExtras(BundleBuilder.build(Pair(ValueHelpers.bundleKey(KitDetailActivity::class).key, kitId)))
        context.startActivity(intent)
    }

}
