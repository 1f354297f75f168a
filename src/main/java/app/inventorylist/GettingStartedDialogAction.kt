/*
 * Shows GettingStartedDialogFragment as a dialog over the host's content view. It is created
 * through the host's fragment factory and tagged with its class name only, and
 * InventoryListNavigator returns one shared instance from getBackFlow.
 */
package app.inventorylist

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment

class GettingStartedDialogAction: AltFragmentEffect {

    override operator fun invoke(target: FragmentHost) {
        val fragment = target.fragmentFactory.instantiate(
            GettingStartedDialogFragment::class.java.classLoader,
            GettingStartedDialogFragment::class.java.name
        ) as GettingStartedDialogFragment
        showDialogOnce(target, GettingStartedDialogFragment::class.java.name, fragment, android.R.id.content)
    }

}
