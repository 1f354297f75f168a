/*
 * Keeps a reference to the activity in front, set on each resume and cleared on that same
 * activity's pause; it hears nothing until it is registered as the application's lifecycle
 * callbacks.
 */
package observers

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The app's screen in front ([currentActivity]: the last one resumed, null once it pauses). */
object ActivityObserver : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
        private set

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Compared by identity, so a pause from any other activity leaves the current one in
        // place.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
