package onekey.unauthenticated.router

import androidx.work.WorkManager
import app.login.LoginFragment
import com.ralvalia.onekey.core.CoreApplication
import onekey.main.legacy.MainActivity
import onekey.unauthenticated.activity.UnauthenticatedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {

    @Test
    fun signedOutStartOpensSignInScreenAndWorkManager() {
        val activity = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        val next = shadowOf(activity).nextStartedActivity

        assertEquals(UnauthenticatedActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
        WorkManager.getInstance(activity)
        val screens = Robolectric.buildActivity(UnauthenticatedActivity::class.java, next).setup().get()
        assertTrue(screens.supportFragmentManager.fragments.single() is LoginFragment)
    }

    @Test
    fun storedSessionOpensMainScreen() {
        CoreApplication.instance.appComponent.sharedPreferences.edit().putString("access_token", "t").commit()
        val activity = Robolectric.buildActivity(RouterActivity::class.java).setup().get()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
