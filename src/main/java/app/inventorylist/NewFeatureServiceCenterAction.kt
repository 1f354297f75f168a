/*
 * Launches NewFeatureServiceCenterActivity from the host's screen context. It holds no state, so
 * InventoryListNavigator keeps one instance and returns it from getSuppliersFlow.
 */
package app.inventorylist

import android.content.Intent
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import onekey.education.newfeatures.inventory.NewFeatureServiceCenterActivity

class NewFeatureServiceCenterAction: NavigationEffect {

    /**
     * Starts NewFeatureServiceCenterActivity with no extras.
     */
    override operator fun invoke(target: ContextHost) {
        val context = target.screenContext
        context.startActivity(Intent(target.screenContext, NewFeatureServiceCenterActivity::class.java))
    }

}
