/*
 * Starts EventActivity with one check-in value as its only extra, stored under the key
 * ValueHelpers derives from the EventActivity class.
 */
package app.inventorylist

import android.content.Intent
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.ValueHelpers
import bundle.BundleBuilder
import onekey.inventory.event.game.EventActivity

/**
 * The parameter accepts Any; InventoryListNavigator.checkInFlow passes an
 * IntentClassification.EventCheckIn.
 */
class EventCheckInAction(private val checkIn: Any): NavigationEffect {

    override operator fun invoke(target: ContextHost) {
        val context = target.screenContext
        val intent = Intent(target.screenContext, EventActivity::class.java)
        intent.putExtras(BundleBuilder.build(Pair(ValueHelpers.bundleKey(EventActivity::class).key, checkIn)))
        context.startActivity(intent)
    }

}
