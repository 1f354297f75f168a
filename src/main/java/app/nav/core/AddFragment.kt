package app.nav.core

import androidx.fragment.app.Fragment

/** [addFragment] in the form of its static call (the host first), as the add flow's actions call it. */
fun addFragment(host: FragmentHost, fragment: Fragment, popToExisting: Boolean) = host.addFragment(fragment, popToExisting)
