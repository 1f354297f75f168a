/*
 * Checks the navigation effects that screens hand to their host, run on a small activity of the
 * app's base kind. HostActivity puts its fragments in a container with id fragmentContainer and
 * opens an ArgumentFragment first. The run helper invokes an effect, then idles the main looper so
 * fragment transactions have committed before the back stack and top fragment are checked. Other
 * tests cover the one-per-tag dialog, results returned through onActivityResult, effects ignored
 * by hosts that are not activities, and the popToExisting option of addFragment.
 */
package app.nav.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import alertdialog.DialogButton
import alertdialog.DialogState
import arguments.ArgumentFragment
import com.ralvalia.mymilwaukee.R
import effects.ViewEffect
import fragmentnav.FragmentNavigator
import observers.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The effects that screens hand their host, run by an activity of the app's base kind. */
@RunWith(RobolectricTestRunner::class)
class NavigationEffectsTest {

    /**
     * The minimal ViewBinding that BaseActivity requires. It only exposes the frame layout built
     * in bindingFactory.
     */
    class HostBinding(private val root: FrameLayout) : ViewBinding {
        override fun getRoot() = root
    }

    /** An app activity whose first screen is the ArgumentFragment with its launch number. */
    class HostActivity : BaseActivity<HostBinding, Int>() {
        /**
         * Holds the request code and data of the last result, for the result test to read.
         */
        var result: Pair<Int, Intent?>? = null
        /**
         * The container gets the fragmentContainer id, so the fragments the navigator adds land
         * where `top` looks for them.
         */
        override val bindingFactory: (LayoutInflater) -> HostBinding =
            { HostBinding(FrameLayout(it.context).apply { id = R.id.fragmentContainer }) }
        /**
         * getIntExtra falls back to 0 when the intent has no number under BUNDLE_KEY.name, as with
         * the intent used in the last test.
         */
        override val initialFragment: ViewEffect
            get() = FragmentNavigator().createShowFragment(intent.getIntExtra(BUNDLE_KEY.name, 0))

        @Deprecated("test of the platform's result path")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Records the request code, not the result code, so the test can check the result came
            // back for request 42.
            result = requestCode to data
        }
    }

    class OtherFragment : Fragment()

    class ThirdFragment : Fragment()

    /**
     * initialFragment reads the number under BUNDLE_KEY.name. If that name differs from the key
     * built here, the number falls back to 0.
     */
    private fun launch(argument: Int): HostActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, HostActivity::class.java)
            .putExtra("bundle key for ${HostActivity::class.java.name}", argument)
        return Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
    }

    /**
     * Idling after the effect lets any fragment transaction it started commit before the caller
     * inspects the stack.
     */
    private fun HostActivity.run(effect: FragmentEffect) {
        effect(this)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val HostActivity.top get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    @Test
    fun popLeavesOneScreenAndRollupClearsTheStack() {
        val activity = launch(1)
        activity.run(object : FragmentEffect {
            override fun invoke(navigator: FragmentHost) = navigator.addFragment(OtherFragment())
        })
        assertTrue(activity.top is OtherFragment)
        val navigation = FragmentNavigator()
        // Pop leaves one back stack entry, for the first ArgumentFragment, so the initial screen
        // is itself on the back stack.
        activity.run(navigation.pop)
        assertTrue(activity.top is ArgumentFragment)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        // Rollup removes that last entry as well, leaving 0.
        activity.run(navigation.rollupToBase)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun popBackStackEffectPopsDownToAndIncludingItsScreen() {
        val activity = launch(1)
        activity.run(object : FragmentEffect {
            override fun invoke(navigator: FragmentHost) = navigator.addFragment(OtherFragment())
        })
        // The pop includes the named screen, so even the first entry goes and the count drops from
        // 2 to 0.
        activity.run(NavigationEffects.createPopBackStackEffect(ArgumentFragment::class))
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun dialogIsShownOnceAndItsTagIsFreedWhenItCloses() {
        val activity = launch(1)
        val state = DialogState(message = "m", buttons = listOf(DialogButton("OK")))
        val dialog = state.createDialog()
        activity.showDialogOnce("alert", dialog, android.R.id.content)
        // A second dialog under the same tag is dropped while the first is showing, so only one
        // fragment with that tag exists.
        activity.showDialogOnce("alert", state.createDialog(), android.R.id.content)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "alert" })
        // Dismissing the dialog removes its tag from activeAlerts, so a later dialog with the tag
        // could be shown.
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("alert" in activity.activeAlerts)
    }

    @Test
    fun resultComesBackToTheActivityThatAsked() {
        val activity = launch(1)
        val request = Intent(Intent.ACTION_PICK)
        // Invoked on the activity directly. The shadow below delivers a result for this intent to
        // onActivityResult.
        StartActivityForResultEffect(request, 42)(activity)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("picked", "a"))
        assertEquals(42, activity.result?.first)
        assertEquals("a", activity.result?.second?.getStringExtra("picked"))
    }

    @Test
    fun hostsOfTheWrongKindAreLeftAlone() {
        val application = RuntimeEnvironment.getApplication()
        // A host that only supplies a context, not an activity. The effects run on it below must
        // start nothing and not throw.
        val plainHost = object : ContextHost {
            override val screenContext: Context = application
        }
        StartActivityForResultEffect(Intent(Intent.ACTION_PICK), 1)(plainHost)
        FinishActivityEffect()(plainHost)
        assertNull(shadowOf(application).nextStartedActivity)

        val activity = launch(1)
        assertFalse(activity.isFinishing)
        // The finish effect does end an activity host.
        FragmentNavigator().finish(activity)
        assertTrue(activity.isFinishing)
    }

    /**
     * addFragment's popToExisting, which the person screen's navigator (PersonManagementNavigationImpl), ShowFragmentAction,
     * VehicleDetailsNavigator and the person's places navigators (app/vallevia) pass: it flattens the back stack.
     */
    @Test
    fun aScreenAlreadyOnTheStackIsReturnedToInsteadOfAddedAgain() {
        // This intent has no number extra, so the first screen gets 0.
        val intent = Intent(RuntimeEnvironment.getApplication(), HostActivity::class.java)
        val activity = Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
        fun add(fragment: Fragment, popToExisting: Boolean = false) {
            activity.addFragment(fragment, popToExisting)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val other = OtherFragment()
        add(other)
        add(ThirdFragment())
        // Three entries: the initial screen, then `other`, then the third one.
        assertEquals(3, activity.supportFragmentManager.backStackEntryCount)

        // A new OtherFragment instance, but popToExisting goes back to the one already on the
        // stack. The ThirdFragment is popped, and the entry count drops from 3 to 2.
        add(OtherFragment(), popToExisting = true)

        assertSame(other, activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer))
        assertEquals(2, activity.supportFragmentManager.backStackEntryCount)
    }
}
