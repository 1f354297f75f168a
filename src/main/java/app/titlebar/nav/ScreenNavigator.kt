/*
 * Builds navigation effects for the title bar. createKey captures a title and title-bar text and
 * returns an effect that, when invoked, asks the injected ImagesViewFragment factory for a
 * fragment and shows it.
 */
package app.titlebar.nav

import addflow.purchaseinfo.ResultKeyFactory

import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.showDialogOnce

import onekey.images.view.ImagesViewFragment

class ScreenNavigator(
    private val owner: ImagesViewFragment.Factory,
) : ResultKeyFactory {

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override fun createKey(title: String, titleBarString: String): AltFragmentEffect = object : AltFragmentEffect {
        override fun invoke(host: FragmentHost) {
            val fragment = owner.create(title, titleBarString)
            // Uses the fragment's class name as the tag and the activity's root content view as
            // the container.
            host.showDialogOnce(ImagesViewFragment::class.java.name, fragment, android.R.id.content)
        }
    }
}
