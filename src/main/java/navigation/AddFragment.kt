package navigation

import androidx.fragment.app.Fragment
import app.nav.core.DialogHost
import app.nav.core.FragmentHost
import app.nav.core.addFragment as addScreen
import app.nav.core.addFragmentWithAnimation as addScreenWithAnimation
import app.nav.core.showDialogOnce as showAlertOnce

/** [app.nav.core.addFragment], under the names some navigators call it with. */
fun FragmentHost.addFragment(fragment: Fragment, addToBackStack: Boolean) = addScreen(fragment, addToBackstack = addToBackStack)

/** [app.nav.core.showDialogOnce] under the names some navigators call it with; [containerId] is handed on as the request code. */
fun FragmentHost.showDialogOnce(tag: String, fragment: DialogHost, containerId: Int) = showAlertOnce(tag, fragment, containerId)

/** [app.nav.core.addFragmentWithAnimation], under the name that the kit detail's action calls. */
fun FragmentHost.addFragmentWithAnimation(fragment: Fragment, animations: Pair<Int, Int>?) = addScreenWithAnimation(fragment, animations)

/** [app.nav.core.addFragment] for [host], under the name that the assigned-to navigation calls. */
fun showFragment(host: FragmentHost, fragment: Fragment, addToBackStack: Boolean) = host.addScreen(fragment, addToBackstack = addToBackStack)

/** [addFragment] in the form of its static call (the host first), as the tool routes call it. */
@JvmName("addFragmentTo")
fun addFragment(host: FragmentHost, fragment: Fragment, addToBackStack: Boolean) = host.addFragment(fragment, addToBackStack)
