/*
 * Navigation effects for the phone-call screen: pop the screen stack, finish the activity, or
 * start a call.
 */
package feedback2

import android.content.Intent
import android.net.Uri
import app.nav.core.AppNavigationWrapper
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.support.AppUtils
import feedbackscreen.PhoneCallDestination

internal class PhoneCallNavigation : PhoneCallDestination {

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override fun call(phoneNumber: String): AppNavigationWrapper<Unit> {
        // The number is put into a tel: URI unchanged; ACTION_CALL dials directly instead of
        // opening the dialer.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
        return AppUtils.toIntentWrapper(this, intent)
    }
}
