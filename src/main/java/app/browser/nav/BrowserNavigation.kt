/*
 * Supplies browser navigation effects: opening a URL through an ACTION_VIEW intent wrapped by
 * AppUtils, finishing the activity, and clearing the screen stack.
 */
package app.browser.nav

import android.content.Intent
import android.net.Uri
import app.browser.BrowserNavigationContract
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.support.AppUtils

class BrowserNavigation: BrowserNavigationContract {
    override fun browser(url: String): NavigationEffect = AppUtils.toIntentWrapper(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * finish and pop build a new effect on every read.
     */
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()

}
