/*
 * Screen actions that return navigation effects: refresh, pop the screen stack, finish the
 * activity, and a launcher that shows the content fragment as a dialog over the content area.
 * Refresh, pop and finish build a new effect on every read; the launcher is one shared instance.
 */
package app.screens

import actions.ScreenActions
import content.ContentFragment
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import navigation.RefreshAction
import navigation.showDialogOnce

class FragmentScreen : ScreenActions {

    override val refresh: FragmentEffect
        get() = RefreshAction()
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
    override val finish: NavigationEffect
        get() = FinishActivityEffect()


    override fun getFragmentLauncher(): AltFragmentEffect {
        return launcher
    }

    /**
     * Declared below getFragmentLauncher but set at construction, so that method always returns
     * this same instance.
     */
    val launcher: AltFragmentEffect = FragmentLauncher()

    class FragmentLauncher() : AltFragmentEffect {
        override fun invoke(host: FragmentHost) {
            val factory = host.fragmentFactory
            val classLoader = ContentFragment::class.java.classLoader
            // Created by class name through the host's fragment factory; the cast below throws if
            // the factory returns anything other than ContentFragment.
            val fragment = factory.instantiate(
                classLoader!!,
                ContentFragment::class.java.name,
            )

            host.showDialogOnce(
                tag = ContentFragment::class.java.name,
                fragment = fragment as ContentFragment,
                containerId = android.R.id.content,
            )

        }

    }
}
