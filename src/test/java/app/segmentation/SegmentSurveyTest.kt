/*
 * Tests the segmentation survey dialog that the inventory list's survey button opens. The same
 * list opens the survey twice. The first time it is skipped, and the test checks that no answers
 * reach the backend. The second time a use type and two goals are picked and submitted, and the
 * test checks the answers the backend recorded for the signed-in user. Each close is detected by
 * the SurveyFragment no longer being found under its class-name tag.
 */
package app.segmentation

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.signin.idleUntil
import onekey.inventory.list.openInventoryList
import onekey.settings.main.dialogNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/**
 * The segmentation survey, opened from the inventory list's (Favorites') Help us improve your experience (its
 * navigator's `getDetailFlow`).
 */
@RunWith(RobolectricTestRunner::class)
class SegmentSurveyTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun skipClosesTheSurveyAndAnAnsweredOneSendsItsUseTypeAndGoals() {
        val list = graph.openInventoryList()
        // The fragment manager that holds the survey, checked later to see whether the dialog has
        // closed.
        val manager = list.requireActivity().supportFragmentManager
        // Clicks the survey button, then waits until the first page's use-type options are drawn,
        // so later taps find their nodes.
        fun open() {
            list.binding.btnSurvey.performClick()
            idleUntil { "For personal use" in dialogNodes().texts() }
        }

        open()
        tap(dialogNodes(), "Skip")
        idleUntil { manager.findFragmentByTag(SurveyFragment::class.java.name) == null }
        // A skipped survey sends nothing, so the backend holds no answers for anyone.
        assertTrue(server.userAnswers.isEmpty())

        open()
        // Picking a use type moves the survey on to its second page, so the test waits for the "2
        // of 2" counter.
        tap(dialogNodes(), "As part of a team or an organization")
        idleUntil { "2 of 2" in dialogNodes().texts() }
        // The main looper idles after each tap, so each goal's selection is applied before the
        // next node tree is read.
        listOf("Locating tools or items", "Communicating with the team").forEach { tap(dialogNodes(), it); shadowOf(Looper.getMainLooper()).idle() }
        dialogNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "submit_button" }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { server.userAnswers["ann@example.com"] != null }
        // The backend keeps one map per answer, in order. First comes the use type, then both
        // goals joined by a comma into one answer.
        assertEquals(listOf("TEAM", "LOCATING_TOOLS,COMMUNICATING_WITH_TEAM"), server.userAnswers["ann@example.com"]!!.map { it["answer"] })
        idleUntil { manager.findFragmentByTag(SurveyFragment::class.java.name) == null }
    }
}
