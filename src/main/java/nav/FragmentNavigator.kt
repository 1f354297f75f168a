package nav

import androidx.fragment.app.Fragment
import app.nav.core.FragmentHost
import app.nav.core.addFragment

/** The navigation core's [addFragment], under the name that the service record navigators call. */
object FragmentNavigator {
    fun add(host: FragmentHost, fragment: Fragment, addToBackStack: Boolean) = host.addFragment(fragment, addToBackstack = addToBackStack)
}

/** [app.nav.core.addFragment] for a step forward ([enterTransition]: the transaction is the same), on the back stack. */
fun FragmentHost.addFragment(fragment: Fragment, enterTransition: Boolean) = addFragment(fragment, isForwardNavigation = enterTransition)
