package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordListFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.idleUntilShown
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.openServiceRecords
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype.ServiceTypeListFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.tapMenuItem
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadsFragment
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import com.squareup.picasso.PicassoProvider
import onekey.settings.main.dialogNodes
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubs.backend.BackendServer
import java.io.File

/** A service record's uploads: the files picked while adding the record, uploaded with it and listed from its details. */
@RunWith(RobolectricTestRunner::class)
class ServiceRecordUploadsTest {

    private val server = BackendServer().apply {
        serviceTypes += mapOf("id" to 1, "name" to "Repair")
        permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("EDIT_ITEMS"))
    }
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    init {
        // The device starts the providers that the manifest names (Picasso's hands it the app's context); Robolectric doesn't.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ralvalia.mymilwaukee.com.squareup.picasso")
    }

    @After
    fun stop() = server.close()

    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    private fun file(name: String) = File.createTempFile("upload", null).parentFile!!.resolve(name).apply { writeBytes(ByteArray(2048)) }

    /** The add screen of the drill's records, with the Repair type chosen, and its pending uploads opened from Attached documents. */
    private fun ItemDetailActivity.openPendingUploads(): ServiceRecordAddFragment {
        idleUntil { graph.rolePermissions.canPrintLabels() }
        tapMenuItem(R.id.actionServiceRecordAdd)
        val add = idleUntilShown<ServiceRecordAddFragment>()
        add.binding.serviceTypeSelector.performClick()
        val types = idleUntilShown<ServiceTypeListFragment>().binding.recyclerView
        idleUntil { types.childCount == 1 }
        types.getChildAt(0).performClick()
        idleUntil { add.binding.serviceTypeSelector.text.toString() == "Repair" }
        add.binding.cvAttachedDocuments.performClick()
        idleUntilShown<PendingServiceRecordUploadsFragment>()
        return add
    }

    /** Picks [file] in the device's picker that the empty pending uploads' add button opens. */
    private fun ItemDetailActivity.pick(file: File) {
        val empty = idleUntilShown<PendingServiceRecordUploadsFragment>().binding.emptyStateView
        (0 until empty.childCount).map { empty.getChildAt(it) }.filterIsInstance<Button>().single().performClick()
        var request: ShadowActivity.IntentForResult? = null
        idleUntil { request = shadowOf(this).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT }; request != null }
        shadowOf(this).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun aPhotoPickedWhileAddingIsUploadedWithTheRecordAndListedInItsUploads() {
        val detail = graph.openServiceRecords()
        val add = detail.openPendingUploads()
        detail.pick(file("receipt.png"))
        val pending = detail.idleUntilShown<PendingServiceRecordUploadsFragment>()
        idleUntil { pending.binding.recyclerView.childCount == 1 }
        assertTrue("receipt.png" in texts(pending.binding.recyclerView.getChildAt(0)))
        detail.onBackPressedDispatcher.onBackPressed()
        idleUntil { add.binding.tvAttachedDocuments.text.toString() == "Attached documents (1)" }
        assertEquals("Attached documents (1)", add.binding.tvAttachedDocuments.text.toString())
        detail.tapMenuItem(R.id.addItemActionSave)

        val rows = detail.idleUntilShown<ServiceRecordListFragment>().binding.serviceRecordView
        idleUntil { rows.childCount == 1 }
        fun uploads() = server.serviceRecords.values.single()["serviceRecordUploads"] as List<*>
        idleUntil { uploads().isNotEmpty() }
        assertEquals(listOf("receipt.png"), uploads().map { (it as Map<*, *>)["resourceTitle"] })
        rows.getChildAt(0).performClick()
        val details = detail.idleUntilShown<ServiceRecordDetailsFragment>()
        idleUntil { details.binding.tvAttachedDocuments.text.toString() == "Attached documents (1)" }
        details.binding.cvAttachedDocuments.performClick()
        val listed = detail.idleUntilShown<ServiceRecordUploadsFragment>().binding.recyclerView
        idleUntil { listed.childCount == 1 }
        assertTrue("receipt.png" in texts(listed.getChildAt(0)))
    }

    @Test
    fun aFileThatIsNoImageIsNotAttached() {
        val detail = graph.openServiceRecords()
        val add = detail.openPendingUploads()
        detail.pick(file("notes.txt"))

        idleUntil { "The file could not be uploaded" in dialogNodes().texts() }
        assertTrue("The file could not be uploaded" in dialogNodes().texts())
        val pending = detail.idleUntilShown<PendingServiceRecordUploadsFragment>()
        assertEquals(0, pending.adapter.itemCount)
        detail.onBackPressedDispatcher.onBackPressed()
        detail.idleUntilShown<ServiceRecordAddFragment>()
        assertEquals("Attached documents (0)", add.binding.tvAttachedDocuments.text.toString())
    }
}
