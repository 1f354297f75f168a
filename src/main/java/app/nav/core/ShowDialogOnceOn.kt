package app.nav.core

/** [showDialogOnce] with the host as its first argument, as the inventory list's actions call it. */
fun showDialogOnce(host: FragmentHost, tag: String, fragment: DialogHost, containerId: Int) =
    host.showDialogOnce(tag, fragment, containerId)
