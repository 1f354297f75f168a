package settingsnavigation

import app.nav.core.AltFragmentEffect
import browsing.BrowserNavigation

/** Where the app's feedback opens: the feedback screen, and web pages in the browser. */
interface FeedbackDestination : BrowserNavigation {
    fun getFeedbackAction(): AltFragmentEffect
}
