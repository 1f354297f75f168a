/*
 * Routes for item detail. itemDetail wraps the id in ItemDetailParams inside a private action.
 * When that action is invoked with a ContextHost, it starts ItemDetailActivity. finish and pop
 * return new effect objects on each read.
 */
package app.navigation.itemdetail

import android.content.Intent

import androidx.core.os.bundleOf

import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams

import details.ItemDetailRoutes

import extras.bundleKeyFor

import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class ItemDetailNavRoutes : ItemDetailRoutes {
    /**
     * Only builds the effect; no activity starts until it is invoked.
     */
    override fun itemDetail(id: Int): NavigationEffect = ItemDetailActivityAction(ItemDetailParams(id))

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    private class ItemDetailActivityAction(private val params: ItemDetailParams) : NavigationEffect {
        override fun invoke(t: ContextHost) {
            val screenContext = t.screenContext
            val intent = Intent(t.screenContext, ItemDetailActivity::class.java)
            // The extras key is derived from the target activity class, so the activity must read
            // the params back with that same key.
            intent.putExtras(bundleOf(bundleKeyFor(ItemDetailActivity::class).key to params))
            screenContext.startActivity(intent)
        }
    }
}
