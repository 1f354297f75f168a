package app.nav.core

import androidx.fragment.app.Fragment

/**
 * [addFragment] in the form of its static call (the host first), as the add flow's and the connected tool's actions
 * call it: the flag puts the fragment on the back stack, as the callers that name it (`backstack = true`) say.
 */
fun addFragment(host: FragmentHost, fragment: Fragment, backstack: Boolean) = host.addFragment(fragment, addToBackstack = backstack)

/** The same, as the mode library's actions call it, naming the flag `addToBackStack`. */
fun addFragment(host: FragmentHost, fragment: Fragment, popToExisting: Boolean = false, addToBackStack: Boolean) =
    host.addFragment(fragment, popToExisting, addToBackstack = addToBackStack)

/** [addFragmentWithAnimation] with the host as its first argument, as the camera's navigation calls it. */
fun addFragmentWithAnimation(host: FragmentHost, fragment: Fragment, animations: Pair<Int, Int>?) =
    host.addFragmentWithAnimation(fragment, animations)
