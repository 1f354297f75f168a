/*
 * Navigator for the tool details flow that passes its screen provider to IxdaVexNavigator and
 * exposes one effect that shows LoadFragment.
 */
package app.localtool

import javax.inject.Provider
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.ui.UiScreen
import loading.LoadFragment
import tooldetails.ToolDetailsNavigator
import app.ixdavex.navigation.IxdaVexNavigator

class LocalToolDetailsNavigation(localToolDetailsProvider: Provider<UiScreen>) :
    IxdaVexNavigator(localToolDetailsProvider), ToolDetailsNavigator {
    /**
     * Created once per navigator and reused; each invoke asks the host's fragment factory for a
     * new LoadFragment by class name.
     */
    override val toolDetailsAction: FragmentEffect = ShowToolDetailsFragmentAction()

    private class ShowToolDetailsFragmentAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            addFragment(host, host.fragmentFactory.instantiate(
                LoadFragment::class.java.classLoader!!,
                LoadFragment::class.java.name
            ) as LoadFragment, true)
        }
    }
}
