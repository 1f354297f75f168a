package app.signin

import android.os.Looper
import androidx.work.WorkManager
import app.login.LoginFragment
import onekey.main.legacy.MainActivity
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

/** Signs in from the start as a registered user and returns the main screen, once it has started the next activity. */
fun signInToMain(email: String, password: String): MainActivity {
    val (start, screen) = signInScreen()
    screen.binding.inputEmail.setText(email)
    screen.binding.inputPassword.setText(password)
    screen.binding.primaryButton.performClick()
    idleUntil { shadowOf(start).peekNextStartedActivity() != null }
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    idleUntil { shadowOf(main).peekNextStartedActivity() != null }
    return main
}
