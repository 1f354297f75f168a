/*
 * Turns contact actions into navigation effects for the host. Links and the phone number become
 * Android intents wrapped by launchIntent, and finish and pop return effects that close the
 * activity or clear the screen stack. The website and legal page each read a string resource and
 * then go through openUrl.
 */
package contact

import alertdialog.ContactNavigation
import android.content.Intent
import android.net.Uri
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import intents.launchIntent
import util.RowUtils

class ContactNavigator(
    private val numberSource: RowUtils,
    private val resources: ResourceProvider
    ) : ContactNavigation {

    override fun openUrl(url: String): NavigationEffect =
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun openWebsite(): NavigationEffect =
        openUrl(resources.getString(R.string.website_url))

    /**
     * ACTION_DIAL opens the dialer with the number from numberSource filled in, without placing
     * the call.
     */
    override fun dialPhone(): NavigationEffect =
        launchIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numberSource.phoneNumber())))

    /**
     * This is a getter, so each read builds a new effect object.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override fun openLegalPage(): NavigationEffect =
        openUrl(resources.getString(R.string.legal_page))

}
