package app.nav.core

import androidx.fragment.app.Fragment

/** The navigation core's [addFragment] and [showDialogOnce], under the file's class name that the nearby list's navigation calls. */
object FragmentNavigationKt {
    fun addFragment(host: FragmentHost, fragment: Fragment, addToBackStack: Boolean) =
        host.addFragment(fragment, addToBackstack = addToBackStack)

    fun showDialogOnce(host: FragmentHost, tag: String, fragment: DialogHost, containerId: Int) =
        host.showDialogOnce(tag, fragment, containerId)
}
