package app.devicedetail

import android.view.View
import android.widget.TextView
import app.service.ui.WarrantyServicesScreen
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordListFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.idleUntilShown
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.openDrillDetail
import com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsFragment
import com.ralvalia.onekey.core.util.extension.DateUtils
import inventory.item.info.ItemInfoFragment
import java.util.Date
import java.util.concurrent.TimeUnit
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import stubs.backend.graph

/** The rows and the Warranty widget of an item's detail, which open the item's screens: each shows the item's own data. */
@RunWith(RobolectricTestRunner::class)
class ItemDetailEntriesTest {

    private val server = BackendServer().apply {
        permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("EDIT_ITEMS"))
    }
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** The detail of the drill (with [columns] stored), from its row in the inventory list, with its row [label] tapped. */
    private fun tapOnTheDrillsDetail(label: String, columns: Map<String, Any> = emptyMap()): ItemDetailActivity =
        graph.openDrillDetail(columns).also { detail ->
            idleUntil { label in screenNodes(detail).texts() }
            tap(screenNodes(detail), label)
        }

    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    @Test
    fun serviceRecordsListTheItemsRecords() {
        server.serviceTypes += mapOf("id" to 1, "name" to "Repair")
        server.serviceRecords[1L] = mapOf("id" to 1L, "serviceDate" to "2024-05-06T12:00:00.000Z", "cost" to 12.0, "typeId" to 1,
            "servicedBy" to null, "notes" to null, "inventoryItemId" to 7L, "serviceRecordUploads" to emptyList<Any>())
        val list = tapOnTheDrillsDetail("Service records").idleUntilShown<ServiceRecordListFragment>()
        idleUntil { "Repair" in texts(list.requireView()) }
    }

    @Test
    fun infoShowsWhenTheItemWasLastSeen() {
        val lastSeen = 1_767_225_600_000L
        val info = tapOnTheDrillsDetail("Info", mapOf("lastSeen" to lastSeen)).idleUntilShown<ItemInfoFragment>()
        idleUntil { info.binding.tvLastSync.text.isNotEmpty() }
        assertEquals(DateUtils.getFormattedDateTimeLocalString(Date(lastSeen)), info.binding.tvLastSync.text.toString())
    }

    @Test
    fun uploadsListTheItemsUploads() {
        server.uploads[1L] = mapOf("id" to 1L, "resourceUrl" to "${server.baseUrl}files/1/manual.png", "title" to "Manual", "version" to 1,
            "userItemId" to 7, "canChange" to true)
        val uploads = tapOnTheDrillsDetail("Uploads").idleUntilShown<UploadsFragment>()
        idleUntil { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); uploads.viewModel.state.value.uploads?.map { it.title } == listOf("Manual") }
    }

    @Test
    fun serviceDateOffersTheAlertFrequencies() {
        server.alertFrequencies += listOf(mapOf("id" to 0, "name" to "Never"), mapOf("id" to 1, "name" to "Monthly"))
        val serviceDate = tapOnTheDrillsDetail("Service date").idleUntilShown<ServiceDateFragment>()
        idleUntil { "Monthly" in texts(serviceDate.requireView()) }
    }

    @Test
    fun theWarrantyWidgetOpensTheItemsWarrantyServices() {
        val detail = tapOnTheDrillsDetail("Warranty")
        detail.idleUntilShown<WarrantyServicesScreen>()
        idleUntil { "Warranty status" in screenNodes(detail).texts() }
    }
}
