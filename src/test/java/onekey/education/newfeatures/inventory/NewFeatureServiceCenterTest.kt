/*
 * Opens the service centers' new-feature page the way a user does. The test taps the inventory
 * list's Service centers button and takes the intent that the list's activity started. It builds
 * NewFeatureServiceCenterActivity from that intent, checks the sheet's texts, and taps its button
 * to close the page.
 */
package onekey.education.newfeatures.inventory

import app.signin.idleUntil
import onekey.inventory.list.openInventoryList
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/**
 * The service centers' new-feature page, opened from the inventory list's Service centers (its navigator's
 * `suppliersFlow`).
 */
@RunWith(RobolectricTestRunner::class)
class NewFeatureServiceCenterTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun thePageShowsTheNewFeatureSheetWhoseButtonClosesIt() {
        val list = graph.openInventoryList()
        list.binding.btnServiceCenter.performClick()
        // The click starts the page asynchronously, so the test waits until an intent is queued.
        // peek leaves the intent for nextStartedActivity to take on the next line.
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(NewFeatureServiceCenterActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        // Waits for the sheet's last text, since the page fills in after setup, before checking
        // all four.
        idleUntil { "Quality embed" in screenNodes(page).texts() }

        assertTrue(screenNodes(page).texts().containsAll(listOf("NEW FEATURE", "Video components", "Optimized for Compose", "Quality embed")))
        // Tapping Play video finishes the page.
        tap(screenNodes(page), "Play video")
        idleUntil { page.isFinishing }
        assertTrue(page.isFinishing)
    }
}
