package modenav

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.AltFragmentEffect
import app.nav.core.DialogHost
import app.nav.core.FragmentEffect
import modeaddress.ModeAddress2

/** The mode library's ways to its screens, as `app.ixdavex.navigation.ModeLibraryIxdaVexNavigator` gives them. */
interface ModeLibraryNavigation {
    fun profileEdit(argument: ModeAddress2): FragmentEffect

    fun modeDetails(argument: ModeAddress2): FragmentEffect

    fun modeEdit(argument: ModeAddress2): FragmentEffect

    fun modeAssign(argument: ModeAddress2): FragmentEffect

    fun modeSettings(argument: ModeAddress2): FragmentEffect

    fun modeList(): FragmentEffect

    fun modeLibraryOverlay(): AltFragmentEffect

    fun modeLibrary(): FragmentEffect
}

/** Placeholder: the mode library's overlay, shown over the screen. No file holds it: it opens empty. */
class ModeLibraryOverlayFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
