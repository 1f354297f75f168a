package app.signin

import android.os.Looper
import androidx.work.WorkManager
import app.login.LoginFragment
import onekey.unauthenticated.activity.UnauthenticatedActivity
import onekey.unauthenticated.router.RouterActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main thread until [done], while the screens' requests go to the backend stand-in. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(10)
    }
}

/** The program started signed out, as the launcher opens it: the sign-in screen. */
fun signInScreen(): Pair<UnauthenticatedActivity, LoginFragment> {
    val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
    WorkManager.getInstance(router)
    val activity = Robolectric.buildActivity(UnauthenticatedActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity to activity.supportFragmentManager.fragments.single() as LoginFragment
}
