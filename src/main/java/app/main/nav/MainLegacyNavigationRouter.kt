/*
 * Supplies navigation effects for leaving to a main screen. One starts NewMainActivity in a new
 * task. The other starts the legacy MainActivity with its view-model params in the launch bundle.
 * Both activity actions are built once per router and reused on every read, while finish and pop
 * build a new effect on each access.
 */
package app.main.nav

import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationRouter

import app.util.activity.ActivityLauncher
import app.util.bundle.BundleBuilder
import app.util.convert.ValueHelpers

import android.content.Intent

import onekey.main.NewMainActivity
import onekey.main.legacy.MainActivity
import onekey.main.legacy.MainActivityViewModelParams

class MainLegacyNavigationRouter() : NavigationRouter {

    val newMainAction = NewMainNavigationAction()

    class NewMainNavigationAction() : NavigationEffect {
        override fun invoke(context: ContextHost) {
            val ctx = context.screenContext
            val intent = Intent(context.screenContext, NewMainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            ctx.startActivity(intent)
        }
    }

    class LegacyMainNavigationAction(
        private val params: MainActivityViewModelParams
    ) : NavigationEffect {
        override fun invoke(context: ContextHost) {
            val ctx = context.screenContext
            val intent = Intent(context.screenContext, MainActivity::class.java)

            // The params travel under a key derived from the MainActivity class, so the receiving
            // side must look them up with the same ValueHelpers key. FLAG_ACTIVITY_CLEAR_TOP
            // closes activities above an existing MainActivity in the task instead of stacking
            // another one.
            ActivityLauncher.start(intent, BundleBuilder.build(
                ValueHelpers.bundleKeyFor(MainActivity::class).name to params
            ), Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TOP), ctx, intent)
        }
    }

    val legacyMainAction: LegacyMainNavigationAction = run {
        // Passes null as the only params argument, so this shared action always launches with that
        // value.
        val params = MainActivityViewModelParams(null)
        LegacyMainNavigationAction(params)
    }

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

}
