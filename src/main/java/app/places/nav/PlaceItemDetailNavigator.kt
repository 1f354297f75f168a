/*
 * Maps an item id to a deferred effect that opens ItemDetailActivity with PlaceItemDetailParams
 * rather than ItemDetailParams; nothing starts until the launcher is invoked with a ContextHost.
 * finish and pop build a new effect on each read.
 */
package app.places.nav

import android.content.Intent
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import navigation.paramsKeyOf
import onekey.application.navigation.places.PlaceItemDetailParams
import pelviza.PelviZaNavigator

class PlaceItemDetailNavigator : PelviZaNavigator {
    override fun itemDetail(inventoryItemId: Int): NavigationEffect {
        val params = PlaceItemDetailParams(inventoryItemId)
        return PlaceItemDetailLauncher(params)
    }

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    class PlaceItemDetailLauncher(private val params: PlaceItemDetailParams) : NavigationEffect {
        override fun invoke(t: ContextHost) {
            val screenContext = t.screenContext
            // The extra goes under ItemDetailActivity's params key, the same key
            // ItemDetailNavigator uses for ItemDetailParams, so this activity gets place params on
            // that key here.
            val intent = Intent(t.screenContext, ItemDetailActivity::class.java)
            // The params travel as an extra under the activity's params key.
            intent.putExtras(F1.c_2.a(paramsKeyOf(ItemDetailActivity::class).key to params))
            screenContext.startActivity(intent)
        }
    }
}
