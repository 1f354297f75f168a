/*
 * Supplies the navigation effects for the found-item manager. pop, rollupToBase, refresh and
 * finish each return a new core effect object on every access. itemDetail returns an effect that
 * opens ItemDetailActivity for one inventory item. None of these effects does anything until it is
 * invoked with a ContextHost, which supplies the context to launch from.
 */
package com.ralvalia.mymilwaukee.manager

import activity.ActivityStarter
import android.content.Intent
import androidx.core.os.bundleOf
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import keys.activityKey
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

class FoundItemManagerNavigation : NavigationEffects {

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val rollupToBase: FragmentEffect
        get() = PopScreenStackAction()

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    fun itemDetail(inventoryItemId: Int): NavigationEffect {
        // The params are captured when itemDetail is called, so every later invocation of the
        // returned effect opens the same item id.
        val args = ItemDetailParams(inventoryItemId)
        return object : NavigationEffect {
            override fun invoke(t: ContextHost) {
                val screenContext = t.screenContext
                val intent = Intent(t.screenContext, ItemDetailActivity::class.java)
                // The params go into the extras under the key registered for the activity
                val key = activityKey(ItemDetailActivity::class)
                // The activity is started with FLAG_ACTIVITY_NEW_TASK, and the params bundle sits
                // under the key name registered for ItemDetailActivity.
                ActivityStarter.start(
                    intent,
                    bundleOf(key.name to args),
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                    screenContext,
                    intent
                )
            }
        }
    }

}
