/*
 * Builds the navigation effects for browsing: a url becomes an effect that starts an ACTION_VIEW
 * activity, and finish and pop map to FinishActivityEffect and ClearScreenStackAction, with a new
 * effect object created on every call or property read.
 */
package app.browser2

import android.content.Intent
import android.net.Uri
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import browsing.BrowserNavigation
import intents.startActivityEffect

/**
 * Navigator that opens urls in a browser
 */
class BrowserNavigator : BrowserNavigation {
    override fun browser(url: String): NavigationEffect {
        // Uri.parse does not validate its input, so any string, malformed or not, becomes the data
        // of the view intent.
        return startActivityEffect(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
