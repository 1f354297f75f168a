package app.nav.core

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.ralvalia.mymilwaukee.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * addFragment's popToExisting, which the person screen's navigator (PersonManagementNavigationImpl), ShowFragmentAction,
 * VehicleDetailsNavigator and the person's places navigators (app/vallevia) pass: it flattens the back stack.
 */
@RunWith(RobolectricTestRunner::class)
class BackStackFlatteningTest {

    class ThirdFragment : Fragment()

    @Test
    fun aScreenAlreadyOnTheStackIsReturnedToInsteadOfAddedAgain() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationEffectsTest.HostActivity::class.java)
        val activity = Robolectric.buildActivity(NavigationEffectsTest.HostActivity::class.java, intent).setup().get()
        fun add(fragment: Fragment, popToExisting: Boolean = false) {
            activity.addFragment(fragment, popToExisting)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val other = NavigationEffectsTest.OtherFragment()
        add(other)
        add(ThirdFragment())
        assertEquals(3, activity.supportFragmentManager.backStackEntryCount)

        add(NavigationEffectsTest.OtherFragment(), popToExisting = true)

        assertSame(other, activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer))
        assertEquals(2, activity.supportFragmentManager.backStackEntryCount)
    }
}
