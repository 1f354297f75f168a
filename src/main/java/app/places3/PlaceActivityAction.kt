/*
 * Navigation effect that starts PlaceActivity from the host's screen context and carries the given
 * params in the intent extras.
 */
package app.places3

import android.content.Intent
import androidx.core.os.bundleOf
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import navargs.argumentKey
import onekey.places.activity.PlaceActivity
import onekey.places.activity.PlaceActivityParams

/**
 * the transition to the place activity
 */
class PlaceActivityAction(val params: PlaceActivityParams) : NavigationEffect {
    override operator fun invoke(host: ContextHost) {
        val context = host.screenContext
        val intent = Intent(host.screenContext, PlaceActivity::class.java).apply {
            // The params go in as one bundle entry under the key from PlaceActivity's argumentKey,
            // so the activity must read them back with that same key; bundleOf throws for a value
            // type a Bundle cannot hold.
            putExtras(
                bundleOf(PlaceActivity::class.argumentKey().key to params)
            )
        }

        context.startActivity(intent)
    }
}
