/*
 * Keeps the screen lambda that NotificationsFragment hands to NotificationsFragmentContent; the
 * lambda ignores its padding argument and draws NotificationsScreen.
 */
package notifications

import androidx.compose.runtime.Composer

object NotificationsSingletons {
    // Screen content handed to the fragment's base screen
    @JvmField
    val screenLambda = r0.a_2(false, -804405627, { _: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            NotificationsScreen(composer, 0)
        }
    })
}
