/*
 * Defines the effects that move between the local tool screens, each adding a newly instantiated
 * fragment to a FragmentHost. The fixed effects are stored once per navigator and hold no state,
 * so one instance serves every invocation. Mode confirmation needs an address, so it gets a new
 * action per call.
 */
package app.localtool

import javax.inject.Provider
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.ui.UiScreen
import confirmation.ConfirmationFragment
import info.InfoFragment
import localtools.LocalToolNavigator
import mode.ModeAddress
import summary.SummaryFragment
import lorvovel.LorvoVelFragment
import toollist.ListFragment
import app.ixdavex.navigation.IxdaVexNavigator

/**
 * Fragment effects for the local tool screens. The details provider is handed to
 * IxdaVexNavigator unchanged.
 */
class LocalToolNavigation(localToolDetailsProvider: Provider<UiScreen>) :
    IxdaVexNavigator(localToolDetailsProvider), LocalToolNavigator {
    /**
     * Every Show action follows one pattern: the host's fragment factory instantiates the fragment
     * from its class loader and class name, the result is cast to the expected type, and it is
     * then passed to addFragment with true.
     */
    override val infoAction: FragmentEffect = ShowInfoFragmentAction()
    override val listAction: FragmentEffect = ShowListFragmentAction()
    /**
     * reviewAction opens LorvoVelFragment.
     */
    override val reviewAction: FragmentEffect = ShowReviewFragmentAction()
    override val summaryAction: FragmentEffect = ShowSummaryFragmentAction()

    /**
     * Not stored like the other effects, because each ModeArgumentAction carries the address it
     * was created with; two calls with different addresses give independent actions.
     */
    override fun createModeArgumentAction(modeAddress: ModeAddress): ModeArgumentAction =
        ModeArgumentAction(modeAddress)

    override val confirmAction: FragmentEffect = ShowConfirmFragmentAction()

    private class ShowInfoFragmentAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            addFragment(host, host.fragmentFactory.instantiate(
                InfoFragment::class.java.classLoader!!,
                InfoFragment::class.java.name
            ) as InfoFragment, true)
        }
    }

    private class ShowListFragmentAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            addFragment(host, host.fragmentFactory.instantiate(
                ListFragment::class.java.classLoader!!,
                ListFragment::class.java.name
            ) as ListFragment, true)
        }
    }

    private class ShowReviewFragmentAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            // The cast throws ClassCastException if the host's factory returns a different type
            // for this class name, as in the sibling actions.
            addFragment(host, host.fragmentFactory.instantiate(
                LorvoVelFragment::class.java.classLoader!!,
                LorvoVelFragment::class.java.name
            ) as LorvoVelFragment, true)
        }
    }

    private class ShowSummaryFragmentAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            addFragment(host, host.fragmentFactory.instantiate(
                SummaryFragment::class.java.classLoader!!,
                SummaryFragment::class.java.name
            ) as SummaryFragment, true)
        }
    }

    private class ShowConfirmFragmentAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            addFragment(host, host.fragmentFactory.instantiate(
                ConfirmationFragment::class.java.classLoader!!,
                ConfirmationFragment::class.java.name
            ) as ConfirmationFragment, true)
        }
    }
}
