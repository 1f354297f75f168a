package serialnumber.scanner

import android.content.Context
import android.content.Intent
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import appinfo.packageUri

/**
 * The scanner's ways out. It is shown over the form (under its class name as the tag, AddItemNavigator's
 * serialNumberScanner), so [pop] takes it away; the input screen's done opens the app's settings (its permissions).
 */
class ScannerNavigationImpl(private val context: Context) : ScannerNavigation {
    override val pop = FragmentEffect { host ->
        val manager = host.screenFragmentManager
        (manager.findFragmentByTag(ScannerFragment::class.java.name) as? ScannerFragment)?.dismiss()
    }

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override fun navigator() =
        IntentNavigationEffect(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri(context)))
}
