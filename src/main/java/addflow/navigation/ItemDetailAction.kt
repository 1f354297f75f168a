/*
 * Navigates to item detail by starting ItemDetailActivity, with the given ItemDetailParams placed
 * in its intent extras.
 */
package addflow.navigation

import android.content.Intent
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.BundleBuilder
import bundlekeys.bundleKeyFor
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import pairs.ValuePair

class ItemDetailAction(private val params: ItemDetailParams): NavigationEffect {

    override fun invoke(contextHost: ContextHost) {
        contextHost.apply {
            // The extras hold one pair, keyed by the name that bundleKeyFor() yields for
            // ItemDetailActivity, so the activity must read params under that same key.
            screenContext.startActivity(Intent(
                screenContext,
                ItemDetailActivity::class.java
            ).putExtras(
                BundleBuilder.buildBundle(
                    arrayOf(ValuePair(ItemDetailActivity::class.bundleKeyFor().name, params))
                )
            ))
        }
    }
}
