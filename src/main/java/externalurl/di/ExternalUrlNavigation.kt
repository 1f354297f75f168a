package externalurl.di

import android.content.Intent
import android.net.Uri
import intents.wrap
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import ads.ui.UrlResolver

/**
 * Implementation of [UrlResolver] that opens URLs in a web browser.
 * This class is responsible for resolving a URL into an intent that can be used to open the URL in an external web browser.
 */
class ExternalUrlNavigation : UrlResolver {
    /**
     * Returns a [NavigationEffect] that will open the given [url] in an external web browser.
     *
     * @param url The URL to open.
     * @return A [NavigationEffect] that will open the URL.
     */
    override fun resolveUrl(url: String): IntentNavigationEffect = wrap(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * Returns a [NavigationEffect] that will finish the current activity.
     *
     * @return A [NavigationEffect] that will finish the activity.
     */
    override val finish: NavigationEffect get() = FinishActivityEffect()

    /**
     * Returns a [FragmentEffect] that will pop the top fragment from the screen's stack.
     *
     * @return A [FragmentEffect] that will pop the top fragment.
     */
    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
