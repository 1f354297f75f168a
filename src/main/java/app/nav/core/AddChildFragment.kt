package app.nav.core

import app.util4.BindingArgsFragment

/** [addChildFragment] in the form of its static call (the host first), as the mode setup routes call it. */
fun addChildFragment(host: ChildFragmentHost, fragment: BindingArgsFragment<*, *>) = host.addChildFragment(fragment)

/** Shows the dialog [fragment] over [containerId] under [tag], once, as the tracking tag's navigator adds its dialogs. */
fun FragmentHost.addChildFragment(tag: String, fragment: DialogHost, containerId: Int) = showDialogOnce(tag, fragment, containerId)
