/*
 * Extends IxdaVexNavigator with mode library routes and passes localToolDetailsProvider up through
 * the parent's provider constructor, so toolDetails keeps working. The routes taking a
 * ModeAddress2 return a new Show*Fragment effect on each call. modeList, modeLibrary and
 * modeLibraryOverlay instead return effects built once per navigator and reused on every call. No
 * effect does anything until it is invoked with a FragmentHost.
 */
package app.ixdavex.navigation

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.showDialogOnce
import app.ui.UiScreen
import javax.inject.Provider
import modeaddress.ModeAddress2
import modelibrary.ModeLibraryScreen
import modelist.ModeListFragment
import modenav.ModeLibraryNavigation
import modenav.ModeLibraryOverlayFragment

class ModeLibraryIxdaVexNavigator(
    private val newModeLibraryProvider: Provider<ModeLibraryScreen>,
    private val localToolDetailsProvider: Provider<UiScreen>
) : IxdaVexNavigator(localToolDetailsProvider), ModeLibraryNavigation {

    private val modeListAction = ShowModeListFragment()
    /**
     * Although this effect is shared, it calls newModeLibraryProvider.get() on each invoke, so
     * every run adds a freshly provided screen.
     */
    private val modeLibraryAction = object : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            addFragment(t, newModeLibraryProvider.get(), addToBackStack = true)
        }
    }
    private val overlayAction = ShowModeLibraryOverlayFragment()

    override fun profileEdit(argument: ModeAddress2) = ShowProfileEditFragment(argument)

    override fun modeDetails(argument: ModeAddress2) = ShowModeDetailsFragment(argument)

    override fun modeEdit(argument: ModeAddress2) = ShowModeEditFragment(argument)

    override fun modeAssign(argument: ModeAddress2) = ShowModeAssignFragment(argument)

    override fun modeSettings(argument: ModeAddress2) = ShowModeSettingsFragment(argument)

    override fun modeList(): FragmentEffect = modeListAction

    override fun modeLibraryOverlay() = overlayAction

    override fun modeLibrary() = modeLibraryAction

    private class ShowModeListFragment : FragmentEffect {

        override fun invoke(t: FragmentHost) {
            addFragment(
                t,
                t.fragmentFactory.instantiate(
                    ModeListFragment::class.java.classLoader,
                    ModeListFragment::class.java.name
                ) as ModeListFragment,
                addToBackStack = true
            )
        }
    }

    /**
     * Its dialog tag is only the class name, so every overlay launch uses one tag, whereas
     * BriveVexLauncher's tag also folds in its arguments.
     */
    class ShowModeLibraryOverlayFragment : AltFragmentEffect {

        override fun invoke(t: FragmentHost) {
            val fragment = t.fragmentFactory.instantiate(
                ModeLibraryOverlayFragment::class.java.classLoader,
                ModeLibraryOverlayFragment::class.java.name
            ) as ModeLibraryOverlayFragment
            t.showDialogOnce("" + ModeLibraryOverlayFragment::class.java.name, fragment, android.R.id.content)
        }
    }
}
