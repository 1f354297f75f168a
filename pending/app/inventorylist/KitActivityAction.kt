package app.inventorylist

import android.content.Intent
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import onekey.kits.activity.KitActivity

class KitActivityAction: NavigationEffect {

    /**
     * Starts KitActivity with no extras; throws ClassCastException unless host is a ContextHost.
     */
    override operator fun invoke(host: Any) {
        val target = host as ContextHost
        val context = target.screenContext
        context.startActivity(Intent(target.screenContext, KitActivity::class.java))
    }

}
