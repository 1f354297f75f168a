/*
 * Launches NearbyActivity from the host's screen context. It holds no state, so
 * InventoryListNavigator keeps one instance and returns it from getAlertsFlow.
 */
package app.inventorylist

import android.content.Intent
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import onekey.nearby.list.NearbyActivity

class NearbyActivityAction: NavigationEffect {

    /**
     * Starts NearbyActivity with no extras.
     */
    override operator fun invoke(target: ContextHost) {
        val context = target.screenContext
        context.startActivity(Intent(target.screenContext, NearbyActivity::class.java))
    }

}
