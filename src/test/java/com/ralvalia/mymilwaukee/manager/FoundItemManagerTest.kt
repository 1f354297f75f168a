/*
 * Checks that when Bluetooth reports a device whose product and serial match an inventory item
 * with the Missing status, the signed-in main screen shows a dialog about it, and that the
 * dialog's View item action starts the item detail activity. The stub backend is given statuses,
 * item instances and inventory items. The test waits for the statuses to sync, then reports two
 * devices, of which only one belongs to a missing item.
 */
package com.ralvalia.mymilwaukee.manager

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.signin.dialogTexts
import app.signin.idleUntil
import app.signin.nodes
import app.signin.signedInMain
import app.signin.views
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.ScannedDevice

/** An inventory item marked missing, seen nearby over Bluetooth: the main screen tells of it and opens it. */
@RunWith(RobolectricTestRunner::class)
class FoundItemManagerTest {

    /**
     * Status ids 1 and 3 are the values the inventory items below use as statusId; only 3 is named
     * Missing.
     */
    private val server = BackendServer().apply { itemStatuses += listOf(mapOf("id" to 1, "name" to "Available"), mapOf("id" to 3, "name" to "Missing")) }
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun aMissingItemSeenNearbyIsAnnouncedOnTheMainScreenWhoseViewItemOpensIt() {
        // Each instance ties product 0x10 and a serial number to an instance id (70 to serial 5,
        // 80 to serial 6), and the inventory items reach them through itemInstanceId.
        server.itemInstances += mapOf("id" to 70, "productId" to 0x10, "serialNumberId" to 5)
        server.itemInstances += mapOf("id" to 80, "productId" to 0x10, "serialNumberId" to 6)
        // Item 7 (instance 70, serial 5) is Missing and item 8 (instance 80, serial 6) is
        // Available, so only the hammer drill should be announced.
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill", "itemInstanceId" to 70, "statusId" to 3)
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "IW-200", "itemDescription" to "Impact wrench", "itemInstanceId" to 80, "statusId" to 1)
        val main = graph.signedInMain().get()
        // The scan is reported only once both statuses are in the app's store.
        idleUntil { graph.itemStatuses.observe.value.size == 2 }

        // The Available wrench is reported first, so a dialog naming the drill shows the match
        // goes by status, not by report order.
        graph.bluetoothScan.report(ScannedDevice(Mpbid(ProductId(0x10), 6), "Wrench"), ScannedDevice(Mpbid(ProductId(0x10), 5), "Drill"))
        idleUntil { "Missing item found" in dialogTexts() }

        assertTrue("Hammer drill (serial number 5) is nearby." in dialogTexts())
        // The dialog's content is Compose. The test walks its views to the Compose roots, finds
        // the semantics node whose text is View item, climbs to the nearest ancestor that has a
        // click action and invokes it.
        ShadowDialog.getLatestDialog()!!.window!!.decorView.let { views(it) }.filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "View item" } }
            .let { text -> generateSequence(text) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Peeking waits for the start without consuming it, so nextStartedActivity below still
        // returns it.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(ItemDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
