/*
 * Turns an item id into a deferred effect that opens ItemDetailActivity: itemDetail only wraps the
 * id in ItemDetailParams, and nothing starts until the returned launcher is invoked with a
 * ContextHost. finish and pop build a new effect on every read.
 */
package app.itemdetail.nav

import android.content.Intent
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import inventory.entries.EntryNavigator
import navigation.paramsKeyOf

class ItemDetailNavigator : EntryNavigator {
    override fun itemDetail(inventoryItemId: Int): NavigationEffect {
        val params = ItemDetailParams(inventoryItemId)
        return ItemDetailLauncher(params)
    }

    class ItemDetailLauncher(private val params: ItemDetailParams) : NavigationEffect {
        override fun invoke(t: ContextHost) {
            val screenContext = t.screenContext
            // The explicit intent names the activity class, so it targets ItemDetailActivity
            // directly; it is started from the host's screen context.
            val intent = Intent(t.screenContext, ItemDetailActivity::class.java)
            // The params travel as an extra under the activity's params key.
            intent.putExtras(F1.c_2.a(paramsKeyOf(ItemDetailActivity::class).key to params))
            screenContext.startActivity(intent)
        }
    }

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
