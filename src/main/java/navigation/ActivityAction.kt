package navigation

import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager

/** [app.nav.core.AltFragmentEffect], under the name that the audit's barcode navigator gives its manual entry. */
typealias ActivityAction = app.nav.core.AltFragmentEffect

/** [FragmentHost], under the name that the audit's manual entry opens on. */
typealias NavigationActivity = FragmentHost

/** [app.nav.core.IntentResolverNavigationEffect], under the name that the audit's summary sends its report with. */
typealias SendEmailPicker = app.nav.core.IntentResolverNavigationEffect

/** The host's fragment manager, under the activity's name for it. */
val FragmentHost.supportFragmentManager: FragmentManager get() = fragmentManager

/** Shows [fragment] once under [tag] ([showDialogOnce]), as the audit's manual entry is shown. */
fun showFragment(host: FragmentHost, tag: String, fragment: DialogHost, containerId: Int) = host.showDialogOnce(tag, fragment, containerId)
