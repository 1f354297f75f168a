/*
 * Opens a drill's item detail on its Warranty row, as a Crew account with the EDIT_ITEMS
 * permission, and waits for the warranty services screen to show its "Warranty status" text.
 */
package app.devicedetail

import app.service.ui.WarrantyServicesScreen
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.idleUntilShown
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.openDrillDetail
import onekey.settings.main.screenNodes
import onekey.settings.main.texts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph

/** The Warranty widget of an item's detail, which opens the item's warranty services. */
@RunWith(RobolectricTestRunner::class)
class ItemDetailEntriesTest {

    private val server = BackendServer().apply {
        permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("EDIT_ITEMS"))
    }
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun theWarrantyWidgetOpensTheItemsWarrantyServices() {
        val detail = graph.openDrillDetail(row = "Warranty")
        // Waits first for the warranty services screen to be shown, then for its content.
        detail.idleUntilShown<WarrantyServicesScreen>()
        idleUntil { "Warranty status" in screenNodes(detail).texts() }
    }
}
