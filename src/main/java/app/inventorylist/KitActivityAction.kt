/*
 * Launches KitActivity from the host's screen context. It holds no state, so
 * InventoryListNavigator keeps one instance and returns it from getKitsFlow.
 */
package app.inventorylist

import android.content.Intent
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import onekey.kits.activity.KitActivity

class KitActivityAction: NavigationEffect {

    /**
     * Starts KitActivity with no extras.
     */
    override operator fun invoke(target: ContextHost) {
        val context = target.screenContext
        context.startActivity(Intent(target.screenContext, KitActivity::class.java))
    }

}
