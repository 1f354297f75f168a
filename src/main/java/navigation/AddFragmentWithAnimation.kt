package navigation

import androidx.fragment.app.Fragment
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation as addScreenWithAnimation

/** [app.nav.core.addFragmentWithAnimation], with the host as its first argument, as the nearby routes call it. */
fun addFragmentWithAnimation(host: FragmentHost, fragment: Fragment, animations: Pair<Int, Int>?) =
    host.addScreenWithAnimation(fragment, animations)
