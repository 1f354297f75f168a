/*
 * Declares read-only access to a user session, tracking, a coroutine scope, background state and a
 * notification utility behind one interface.
 */
package app.route

import app.core.UserSession
import app.coroutines.CoroutineScope2
import app.tracking.Tracking
import com.ralvalia.mymilwaukee.util.NewNotificationUtil
import com.ralvalia.onekey.core.BackgroundState

interface AppServices {
    val userSession: UserSession

    val tracking: Tracking
    val coroutineScope: CoroutineScope2
    val backgroundState: BackgroundState

    val newNotificationUtil: NewNotificationUtil
}
