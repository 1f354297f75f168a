package app.kits.nav

import android.content.Intent
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.bundle.BundleBuilder
import app.util.convert.ValueHelpers
import onekey.kits.activity.ChangeItemsActivity
import pairs.Pair

class ChangeItemsLauncher(private val itemId:Long): NavigationEffect {
    /**
     * Starts the activity from the host's screen context each time the effect is invoked.
     */
    override fun invoke(contextHost: ContextHost) = with(contextHost.screenContext) {
        val intent = Intent(contextHost.screenContext, ChangeItemsActivity::class.java)
        // The extra key is the name ValueHelpers.bundleKeyOf gives for ChangeItemsActivity, and it
        // carries itemId as a Long.
        intent.putExtras(BundleBuilder.build(Pair(ValueHelpers.bundleKeyOf<Long>(ChangeItemsActivity::class).name, itemId)))
        startActivity(intent)
    }
}
