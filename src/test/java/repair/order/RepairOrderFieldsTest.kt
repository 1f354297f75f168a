/*
 * Renders the repair order form composable alone, in a bare ComponentActivity, from a hand-built
 * state with fixed values. It is shown once in entry mode and once in read-only review. Every
 * callback appends a word to taps, so a test can tap rows by tag and compare taps, in order, with
 * the callbacks it expects. Nodes are read unmerged, and tap climbs from a tagged node to its
 * nearest ancestor with a click action, returning false when none has one.
 */
package repair.order

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.node.RootForTest
import app.signin.nodes
import app.signin.views

/** The repair order form's two modes: the entry form and the review (nothing in the app opens it). */
@RunWith(RobolectricTestRunner::class)
class RepairOrderFieldsTest {

    /**
     * A fresh list per test, as JUnit builds a new instance of the class for each test method.
     */
    private val taps = mutableListOf<String>()

    private fun show(readOnly: Boolean, proofProvided: Boolean): List<SemanticsNode> {
        // Every text field gets the same label resource; only the value differs.
        val field = { value: String -> RepairOrderState.Field(value, R.string.start_repair_order) }
        // The fourth field, proof of purchase, has an empty value and takes proofProvided as its
        // third argument; readOnly picks the mode, and the alert is left shown.
        val state = RepairOrderState(
            field("M18"), field("Drill"), field("SN-1"),
            RepairOrderState.Field("", R.string.proof_of_purchase, proofProvided), readOnly, isAlertHidden = false,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                RepairOrderFields(
                    scrollState = rememberScrollState(), contentPadding = PaddingValues(), repairState = state,
                    onContinue = { taps += "continue" }, onModelNumberChange = { taps += "model" },
                    onDescriptionChange = { taps += "description" }, onSerialNumberChange = { taps += "serial" },
                    onProofOfPurchaseChange = { taps += "proof" },
                )
            }
        })
        // Idling the main looper runs the first composition before any node is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Unmerged, so that each row's texts keep their tags.
        return views(activity.window.decorView).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
    }

    /**
     * Exact match on the test tag; the result may hold several nodes or none.
     */
    private fun List<SemanticsNode>.tagged(tag: String) = filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** The model number, description and serial number that the rows show. */
    private fun List<SemanticsNode>.values() =
        listOf("model_number_value", "description_value", "serial_number_value").map { tagged(it).single().config[SemanticsProperties.Text].single().text }

    /** Taps the row or button that holds the node tagged [tag]; false when nothing there takes a tap. */
    private fun List<SemanticsNode>.tap(tag: String): Boolean {
        // The walk starts at the tagged node itself, so a clickable node taps itself; single()
        // throws when the tag is missing or repeated.
        val target = generateSequence(tagged(tag).single()) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            ?: return false
        // Invoking the action runs the form's handler, which appends to taps.
        target.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    @Test
    fun theEntryFormEditsEveryFieldAndWaitsForTheProofOfPurchase() {
        val nodes = show(readOnly = false, proofProvided = false)
        // Entry mode shows the disclaimer and no alert table.
        assertEquals(1, nodes.tagged("start_repair_order_disclaimer").size)
        assertEquals(listOf("M18", "Drill", "SN-1"), nodes.values())
        assertTrue(nodes.tagged("alert_table").isEmpty())
        // With no proof of purchase provided, the start button is disabled.
        assertTrue(SemanticsProperties.Disabled in nodes.tagged("start_repair_order_button").single().config)
        // The return values go unchecked here; the order of taps below shows each row reached its
        // own callback.
        listOf("model_number_value", "description_value", "serial_number_value", "proof_of_purchase_value").forEach { nodes.tap(it) }
        assertEquals(listOf("model", "description", "serial", "proof"), taps)
    }

    @Test
    fun theReviewKeepsOnlyTheSerialNumberEditableAndShowsTheServiceAlert() {
        val nodes = show(readOnly = true, proofProvided = true)
        assertEquals(listOf("M18", "Drill", "SN-1"), nodes.values())
        assertTrue(nodes.tagged("start_repair_order_disclaimer").isEmpty())
        assertEquals(1, nodes.tagged("alert_table").size)
        assertEquals(1, nodes.tagged("visit_service_center_helper_text").size)
        // In review, neither the model row nor the description row has a click action anywhere up
        // its ancestors, so tap returns false and taps gains nothing.
        assertFalse(nodes.tap("model_number_value"))
        assertFalse(nodes.tap("description_value"))
        assertTrue(nodes.tap("serial_number_value"))
        // With proof provided, the button takes a tap and calls onContinue.
        assertTrue(nodes.tap("start_repair_order_button"))
        assertEquals(listOf("serial", "continue"), taps)
    }
}
