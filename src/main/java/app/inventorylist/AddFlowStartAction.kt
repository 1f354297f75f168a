/*
 * Launches AddFlowActivity from the host's screen context. It holds no state, so
 * InventoryListNavigator keeps a single instance in addFlow.
 */
package app.inventorylist

import android.content.Intent
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import onekey.addflow.activity.AddFlowActivity

class AddFlowStartAction: NavigationEffect {

    /**
     * Starts AddFlowActivity with no extras.
     */
    override operator fun invoke(target: ContextHost) {
        val context = target.screenContext
        context.startActivity(Intent(target.screenContext, AddFlowActivity::class.java))
    }

}
