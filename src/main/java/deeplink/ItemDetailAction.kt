/*
 * Navigation effect that starts ItemDetailActivity from the host's context, with the params placed
 * in the intent extras.
 */
package deeplink

import android.content.Intent
import androidx.core.os.bundleOf
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.ValueHelpers

class ItemDetailAction(
        private val params: ItemDetailParams
) : NavigationEffect {

    override fun invoke(host: ContextHost) {
        val screenContext = host.screenContext
        val intent = Intent(host.screenContext, ItemDetailActivity::class.java)
        // The key comes from ValueHelpers.bundleKeyFor for the activity class, so any reader of
        // the extras must use the same key. bundleOf throws IllegalArgumentException if params is
        // a type a Bundle cannot hold.
        intent.putExtras(bundleOf(ValueHelpers.bundleKeyFor(ItemDetailActivity::class).key to params))
        screenContext.startActivity(intent)
    }

}
