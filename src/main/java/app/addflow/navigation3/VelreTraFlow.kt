/*
 * Supplies the effects behind the BriveNexActions screen, from product search and adding items to
 * claimed tools, help, browser links, finish and pop. The product-search, add-items and need-help
 * effects are created once with the flow and reused, but each invoke pulls a new fragment or
 * dialog from its provider. Finish and pop are rebuilt on every read. Two VelreTraScreen factories
 * are held: navigator, which ClaimsAction reaches through this flow, and secondNavigator, which
 * only the add-items effect uses.
 */
package app.addflow.navigation3

import android.content.Intent
import android.net.Uri
import app.addtools.AddToolsDialog
import app.nearby.ui.BriveNexActions
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nav.core.showDialogOnce
import app.nav.intent.toIntentWrapper
import addtoinventory.search.ProductComposeHost
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import onekey.addflow.velreTra.VelreTraParams
import onekey.addflow.velreTra.VelreTraScreen
import onekey.addflow.velreTra.ClaimedToolItem

class VelreTraFlow(
    val navigator: VelreTraScreen.Factory,
    private val productSearchProvider: Provider<ProductComposeHost>,
    private val secondNavigator: VelreTraScreen.Factory,
    private val needHelpProvider: Provider<AddToolsDialog>,
) : BriveNexActions {

    override val mtckEffect: FragmentEffect = ProductSearchAction()
    override val otherItemsEffect: FragmentEffect = AddItemsAction()
    override val needHelpEffect: AltFragmentEffect = NeedHelpAction()

    /**
     * ClaimsAction keeps this list instance, so changes made to it before the effect runs are what
     * the screen receives.
     */
    override fun claimedTools(claimed: CopyOnWriteArrayList<ClaimedToolItem>) = ClaimsAction(this, claimed)

    /**
     * Uri.parse does not check the string, so a malformed url still yields an intent.
     */
    override fun browser(url: String): NavigationEffect = toIntentWrapper(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * Inner so it can read productSearchProvider; a new host fragment is fetched on every invoke.
     */
    private inner class ProductSearchAction : FragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            fragmentHost.addFragment(productSearchProvider.get(), addToBackstack = true)
        }
    }

    private inner class AddItemsAction : FragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            // Passes true in the third and fourth positions, whereas ClaimsAction names allowExit
            // and popOnSave as false.
            fragmentHost.addFragment(
                secondNavigator.create(VelreTraParams(claimedTools = emptyList(), emptyList(),true, true)),
                addToBackstack = true
            )
        }
    }

    private inner class NeedHelpAction : AltFragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            // The tag comes from the dialog's runtime class, so it follows whatever type the
            // provider returns.
            val dialog = needHelpProvider.get()
            fragmentHost.showDialogOnce(dialog.javaClass.name, dialog, android.R.id.content)
        }
    }
}
