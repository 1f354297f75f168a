package navcore

import app.nav.core.addFragment as coreAddFragment
import app.nav.core.showDialogOnce as coreShowDialogOnce

/** The navigation core's types, under the names some navigators import. */
typealias BundleArg<T> = app.nav.core.BundlePair<T>
/** The effect that empties the screen stack down to its base, as the tracker's navigator names it. */
typealias RollupToBaseAction = app.nav.core.PopScreenStackAction
typealias ActivityEffect = app.nav.core.NavigationEffect
typealias Navigator = app.nav.core.NavigationEffects // the effects that every navigator gives (pop, finish), as the claim flow's navigator names them

/** The navigation core's two-key arguments ([app.nav.core.TwoKeyBundle.Keys]) under the name the claim flow's actions call. */
object DialogArgs {
    val Keys get() = app.nav.core.TwoKeyBundle.Keys
}

/** [app.nav.core.addFragment] under the name that the claim flow's actions import. */
fun app.nav.core.FragmentHost.addFragment(fragment: androidx.fragment.app.Fragment, popToExisting: Boolean) =
    coreAddFragment(fragment, popToExisting)

/** [app.nav.core.showDialogOnce] under the name that the claim flow's actions import. */
fun app.nav.core.FragmentHost.showDialogOnce(tag: String, fragment: app.nav.core.DialogHost, containerId: Int) =
    coreShowDialogOnce(tag, fragment, containerId)
