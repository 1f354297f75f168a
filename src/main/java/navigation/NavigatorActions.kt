package navigation

import androidx.fragment.app.Fragment
import app.nav.core.FragmentHost
import app.nav.core.addFragment

/** The screen changes that navigators make on their host. */
object NavigatorActions {
    /** [fragment] takes the host's screen container, on the back stack when [addToBackStack] is set. */
    fun replaceFragment(host: FragmentHost, fragment: Fragment, addToBackStack: Boolean) =
        host.addFragment(fragment, addToBackstack = addToBackStack)
}
