package app.route

import app.core.UserSession
import app.coroutines.CoroutineScope2
import app.tracking.Tracking
import com.ralvalia.mymilwaukee.util.NewNotificationUtil
import com.ralvalia.onekey.core.BackgroundState

/**
 * App-wide services are exposed as getters; implementations decide whether each call returns a
 * shared instance.
 */
interface AppServices {
    fun getUserSession(): UserSession

    fun getTracking(): Tracking
    fun getCoroutineScope(): CoroutineScope2
    fun getBackgroundState(): BackgroundState

    fun getNewNotificationUtil(): NewNotificationUtil
}
