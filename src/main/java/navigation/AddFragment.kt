package navigation

import androidx.fragment.app.Fragment
import app.nav.core.FragmentHost
import app.nav.core.addFragment as addScreen

/** [app.nav.core.addFragment], under the name some navigators import. */
fun FragmentHost.addFragment(fragment: Fragment, popToExisting: Boolean) = addScreen(fragment, popToExisting)
