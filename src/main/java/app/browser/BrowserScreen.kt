/*
 * Navigation targets for the item-info flow, each returned as an effect that runs against a host.
 * The coin cell route shows the ads screen as a dialog over the content area, and the cycles route
 * pushes a loading fragment onto the back stack. The browser route wraps a view intent for the
 * given URL.
 */
package app.browser

import ads.ui.AdsUiScreen
import adsuiparams.AdsUiScreenParams
import android.content.Intent
import android.net.Uri
import intents.wrap
import inventory.item.info.ItemInfoNavigator
import loading.LoadFragment
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import navigation.addFragment
import navigation.showDialogOnce

class BrowserScreen(
    private val screenFactory: AdsUiScreen.ScreenFactory,
) : ItemInfoNavigator {

    /**
     * One shared instance, but every invoke creates a new ads fragment, tagged with the ads screen
     * class name.
     */
    private val contentLauncher = object : AltFragmentEffect {
        override fun invoke(host: FragmentHost) {
            host.showDialogOnce(
                tag = AdsUiScreen::class.java.name,
                fragment = screenFactory.create(AdsUiScreenParams(trackingTag = true, assetIdTag = false)),
                containerId = android.R.id.content,
            )
        }
    }

    override val coinCellInfoRoute: AltFragmentEffect get() = contentLauncher

    override val cyclesInfoRoute: DialogLauncher get() = dialogLauncher
    override fun browser(url: String): NavigationEffect {
        return wrap(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    /**
     * finish and pop create a new effect on every read.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()


    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    val dialogLauncher: DialogLauncher = DialogLauncher()

    class DialogLauncher() : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val factory = host.fragmentFactory
            // The fragment is instantiated by class name through the host's fragment factory; the
            // cast fails if the factory yields another class.
            val classLoader = LoadFragment::class.java.classLoader
            host.addFragment(
                fragment = factory.instantiate(classLoader!!, LoadFragment::class.java.name) as LoadFragment,
                addToBackStack = true
            )
        }
    }

}
