package nav

import app.nav.core.showDialogOnce as coreShowDialogOnce

/** The navigation core's effect that acts on a context, under the name some navigators import. */
typealias ActivityEffect = app.nav.core.NavigationEffect

/** The effect that a navigator's pop gives (NavigationEffects.pop), under the name the settings' navigator imports. */
typealias PopEffect = app.nav.core.FragmentEffect

/** [app.nav.core.showDialogOnce], as the settings' navigator imports it. */
fun showDialogOnce(host: app.nav.core.FragmentHost, tag: String, fragment: app.nav.core.DialogHost, containerId: Int) =
    host.coreShowDialogOnce(tag, fragment, containerId)
