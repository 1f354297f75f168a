/*
 * Opens the getting-started dialog as an admin through the settings screen and drives it through
 * its views. openGettingStarted returns the main activity together with the dialog fragment, which
 * the step helpers read. The first test checks the step texts and follows the manufacturers step
 * into AssignmentsActivity, where a name is added and reaches the backend stub. The second test
 * checks, in turn, the main action, the video link and Close.
 */
package com.ralvalia.mymilwaukee.gettingstarted

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.manufacturer.SearchableManufacturerFragment
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import onekey.addflow.activity.AddFlowActivity
import onekey.data.permission.PermissionType
import onekey.inventory.assignments.AssignmentsActivity
import onekey.main.legacy.MainActivity
import onekey.settings.main.openSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/** The getting-started screen, opened from the settings screen of an admin. */
@RunWith(RobolectricTestRunner::class)
class GettingStartedTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Signed in as an admin (granted by hand: the backend holds no role for the user, so the sync leaves it), Settings → Getting started. */
    private fun openGettingStarted(): Pair<MainActivity, GettingStartedDialogFragment> {
        // The admin permission is set before openSettings, so the settings screen is already built
        // for an admin.
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.ADMIN))
        val (controller, settings) = graph.openSettings()
        settings.binding.btnGettingStarted.performClick()
        val main = controller.get()
        // The wait is for the fragment's view, not only the fragment, because the step helpers
        // call requireView, which throws while the view is null.
        idleUntil { main.supportFragmentManager.findFragmentByTag(GettingStartedDialogFragment::class.java.name)?.view != null }
        return main to main.supportFragmentManager.findFragmentByTag(GettingStartedDialogFragment::class.java.name) as GettingStartedDialogFragment
    }

    /**
     * Every child of the steps layout is cast to TextView, so a child of any other kind would
     * throw. Buttons are TextViews, so they are listed too.
     */
    private fun GettingStartedDialogFragment.stepViews(): List<TextView> =
        requireView().findViewById<LinearLayout>(R.id.gettingStartedSteps)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }

    private fun GettingStartedDialogFragment.steps(): List<String> = stepViews().map { it.text.toString() }

    /**
     * Only Button rows count, and single fails unless exactly one Button carries the label. A
     * plain TextView with the same text is skipped.
     */
    private fun GettingStartedDialogFragment.tap(label: String) = stepViews().single { it is Button && it.text == label }.performClick()

    @Test
    fun theStepsShowAndTheManufacturersStepOpensTheListToAddTo() {
        val (main, screen) = openGettingStarted()
        // Six entries: three pairs of a title followed by its description, in on-screen order.
        assertEquals(
            listOf(
                "Add your tools", "Scan or search for the tools you own.",
                "Choose your manufacturers", "List the makers of the tools in your inventory.",
                "Add your people", "Add the people who use and keep your tools.",
            ),
            screen.steps()
        )

        screen.tap("Choose your manufacturers")
        var started: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in started. The
        // loop retries until one appears.
        idleUntil { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        assertEquals(AssignmentsActivity::class.java.name, started!!.component?.className)
        // Robolectric does not launch started activities, so AssignmentsActivity is built by hand
        // from the captured intent.
        val assignments = Robolectric.buildActivity(AssignmentsActivity::class.java, started).setup().get()
        val list = assignments.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SearchableManufacturerFragment
        list.binding.etNewName.setText("Maple Tools")
        list.binding.btnAdd.performClick()
        idleUntil { server.manufacturers.isNotEmpty() }
        // The stub receiving the name does not mean the list has refreshed, so the test separately
        // waits for its single row.
        idleUntil { list.binding.rvItems.adapter!!.itemCount == 1 }
        assertEquals(listOf("Maple Tools"), server.manufacturers.values.map { it["name"] })
    }

    @Test
    fun theMainButtonStartsAddingToolsTheLinkOpensTheVideosAndCloseLeaves() {
        val (main, screen) = openGettingStarted()
        screen.requireView().findViewById<View>(R.id.gettingStartedMainAction)!!.performClick()
        // Peeking leaves the intent queued, so the next line can take it. Each click's intent is
        // taken before the next click, so the following peek sees only the new one.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(AddFlowActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        screen.requireView().findViewById<View>(R.id.gettingStartedVideoLibrary)!!.performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val page = shadowOf(main).nextStartedActivity
        // For the video link, the action and the URI are compared as one pair.
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://example.com/videos"), page.action to page.data)

        screen.requireView().findViewById<View>(R.id.gettingStartedClose)!!.performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag(GettingStartedDialogFragment::class.java.name) == null }
        assertNull(main.supportFragmentManager.findFragmentByTag(GettingStartedDialogFragment::class.java.name))
    }
}
