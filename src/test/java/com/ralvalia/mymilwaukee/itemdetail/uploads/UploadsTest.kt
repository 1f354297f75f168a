package com.ralvalia.mymilwaukee.itemdetail.uploads

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.signin.idleUntil
import app.signin.views
import app.signin.remade
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.idleUntilShown
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.openDrillDetail
import com.ralvalia.mymilwaukee.itemdetail.uploads.detail.UploadDetailFragment
import dialogconfig.ConfigDialogFragment
import onekey.settings.main.dialogNodes
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import stubs.backend.graph
import time.defaultFormat
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

/** An item's uploaded files and photos, opened from its detail's Uploads row. */
@RunWith(RobolectricTestRunner::class)
class UploadsTest {

    private val server = BackendServer().apply {
        permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("EDIT_ITEMS"))
    }
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Runs the main thread, a frame at a time and with [activity]'s window laid out (so that its lists show rows), until [done]. */
    private fun framesUntil(activity: Activity, done: () -> Boolean) {
        repeat(1500) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            activity.window.decorView.run { measure(1000 or View.MeasureSpec.EXACTLY, 2000 or View.MeasureSpec.EXACTLY); layout(0, 0, 1000, 2000) }
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The drill's uploads, once the sync has brought the user's role (editing items) and they are loaded. */
    private fun openUploads(): ItemDetailActivity {
        val activity = graph.openDrillDetail(row = "Uploads")
        idleUntil { graph.rolePermissions.canPrintLabels() }
        framesUntil(activity) { activity.uploads() != null }
        return activity
    }

    /** The titles of the uploads that the drill's uploads screen lists (its rows are a lazy list, which shows none here). */
    private fun ItemDetailActivity.uploads() = idleUntilShown<UploadsFragment>().viewModel.state.value.uploads?.map { it.title }

    /** Picks [file] in the device's picker that the uploads screen's Upload (or [add]) opens. */
    private fun pick(activity: Activity, file: File, add: () -> Unit = { tap(screenNodes(activity), "Upload") }) {
        add()
        // The first request that the detail's activity started for a result is the picker's.
        var request: ShadowActivity.IntentForResult? = null
        idleUntil { request = shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT }; request != null }
        shadowOf(activity).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun file(name: String) = File.createTempFile("upload", null).parentFile!!.resolve(name).apply { writeBytes(ByteArray(2048)) }

    /** A picked photo (a red PNG) is uploaded and listed, and its detail opened from the list shows the photo that was uploaded. */
    @Test
    fun aPickedPhotoIsUploadedListedAndShownInItsDetail() {
        val activity = openUploads()
        assertTrue("No uploads yet" in screenNodes(activity).texts())
        pick(activity, file("Diablo \"10 in\" lame é.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        })

        framesUntil(activity) { activity.uploads() == listOf("Diablo \"10 in\" lame é.png") }
        assertEquals(listOf("Diablo \"10 in\" lame é.png"), activity.uploads())
        val upload = server.uploads.values.single()
        assertEquals("Diablo \"10 in\" lame é.png", upload["title"])
        assertEquals(7L, upload["userItemId"])
        val list = activity.idleUntilShown<UploadsFragment>().viewModel
        list.onUploadClicked(list.state.value.uploads!!.single())

        val shown = activity.idleUntilShown<UploadDetailFragment>().binding.ivUpload
        idleUntil { shown.drawable != null }
        assertEquals(Color.RED, (shown.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun aNewUploadIsListedBeforeAnOlderOne() {
        val yesterday = defaultFormat().format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)))
        server.uploads[1L] = mapOf("id" to 1L, "resourceUrl" to "${server.baseUrl}files/1/manual.png", "title" to "Manual", "version" to 1,
            "userItemId" to 7, "canChange" to true, "createdDate" to yesterday)
        // Another item's upload, which the drill's list leaves out.
        server.uploads[2L] = mapOf("id" to 2L, "resourceUrl" to "${server.baseUrl}files/2/invoice.png", "title" to "Invoice", "version" to 1,
            "userItemId" to 8, "canChange" to true, "createdDate" to yesterday)
        val activity = openUploads()
        // The list's add is the bar's icon, which the test taps through the screen's view model, as the icon calls it.
        pick(activity, file("blade.png")) { activity.idleUntilShown<UploadsFragment>().viewModel.onAddClicked() }

        framesUntil(activity) { activity.uploads()?.size == 2 }
        assertEquals(listOf("blade.png", "Manual"), activity.uploads())
    }

    /** The drill's one upload (Manual, that [canChange]), its detail's Change tapped: its choices show. */
    private fun openTheUploadsChoices(canChange: Boolean = true): ItemDetailActivity {
        server.uploads[1L] = mapOf("id" to 1L, "resourceUrl" to "${server.baseUrl}files/1/manual.png", "title" to "Manual", "version" to 1, "userItemId" to 7, "canChange" to canChange)
        val activity = openUploads()
        val list = activity.idleUntilShown<UploadsFragment>().viewModel
        list.onUploadClicked(list.state.value.uploads!!.single())
        val change = activity.idleUntilShown<UploadDetailFragment>().binding.btnChange
        // The detail shows the upload once its resume has read it: its title in the bar.
        idleUntil { activity.supportActionBar!!.title == "Manual" }
        change.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return activity
    }

    /** The drill's one upload (Manual), whose detail's Change offers [option] (0: a new title, 1: Delete), chosen. */
    private fun changeTheUpload(option: Int): ItemDetailActivity = openTheUploadsChoices().also {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.run { performItemClick(null, option, option.toLong()) }
    }

    private fun askToDeleteTheUpload() = changeTheUpload(1).also { activity -> framesUntil(activity) { "Delete upload" in dialogNodes().texts() } }

    /** Types [title] in the title dialog that the detail's Change opened, and saves it. */
    private fun renameTo(title: String) {
        fun fields(view: View): List<View> = if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { fields(view.getChildAt(it)) } else listOf(view)
        idleUntil { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.let { it.isShowing && fields(it.window!!.decorView).any { v -> v is android.widget.EditText } } == true }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        fields(dialog.window!!.decorView).filterIsInstance<android.widget.EditText>().single().setText(title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun anUploadIsRenamedFromItsDetail() {
        val activity = changeTheUpload(0)
        // The detail's bar names the upload, and the title's field starts from its title.
        assertEquals("Manual", activity.supportActionBar!!.title)
        idleUntil { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.let { views(it.window!!.decorView).filterIsInstance<android.widget.EditText>().singleOrNull()?.text?.toString() } == "Manual" }
        // The text entry dialog offers no save while its field holds only blanks.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        views(dialog.window!!.decorView).filterIsInstance<android.widget.EditText>().single().setText("  ")
        assertFalse(dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).isEnabled)
        val title = "Owner's manual of the drill, 2nd edition" // 40 characters, the most that a title may have, once trimmed
        renameTo(" $title ")

        framesUntil(activity) { activity.uploads() == listOf(title) }
        assertEquals(listOf(title), activity.uploads())
        assertEquals(title, server.uploads.getValue(1L)["title"])
    }

    /** An upload that can't be changed offers no Delete: its Change asks for a new title at once. */
    @Test
    fun anUploadThatCantBeChangedOffersOnlyANewTitle() {
        openTheUploadsChoices(canChange = false)
        idleUntil { views(ShadowDialog.getLatestDialog().window!!.decorView).any { it is android.widget.EditText } }
    }

    /** A blank title, then one of 41 characters, then one that the backend refuses (the upload gone meanwhile) each says why; the detail stays. */
    @Test
    fun aBlankOrTooLongTitleIsRefusedAndTheUploadKeepsItsTitle() {
        val activity = changeTheUpload(0)
        renameTo("  ")
        framesUntil(activity) { "The title can't be empty" in dialogNodes().texts() }
        tap(dialogNodes(), "OK")

        fun renameAgainTo(title: String) {
            activity.idleUntilShown<UploadDetailFragment>().binding.btnChange.performClick()
            idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.isShown == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0L)
            renameTo(title)
        }
        renameAgainTo("x".repeat(41))
        framesUntil(activity) { "The title can have at most 40 characters" in dialogNodes().texts() }
        assertTrue("The title can have at most 40 characters" in dialogNodes().texts())
        assertEquals("Manual", server.uploads.getValue(1L)["title"])

        tap(dialogNodes(), "OK")
        server.uploads.clear()
        renameAgainTo("Drill manual")
        framesUntil(activity) { "No such upload." in dialogNodes().texts() }
        assertTrue("No such upload." in dialogNodes().texts())
        assertTrue(activity.idleUntilShown<UploadDetailFragment>().isResumed)
        assertEquals("Manual", activity.supportActionBar!!.title)
    }

    @Test
    fun aDeletedUploadIsAskedForThenRemoved() {
        val activity = askToDeleteTheUpload()
        tap(dialogNodes(), "Delete")

        framesUntil(activity) { activity.uploads() == emptyList<String>() && "No uploads yet" in screenNodes(activity).texts() }
        assertTrue("No uploads yet" in screenNodes(activity).texts())
        assertTrue(server.uploads.isEmpty())
    }

    @Test
    fun aDeleteThatTheBackendRefusesShowsItsMessageAndStays() {
        val activity = askToDeleteTheUpload()
        server.uploads.clear()
        tap(dialogNodes(), "Delete")

        framesUntil(activity) { "No such upload." in dialogNodes().texts() }
        assertTrue("No such upload." in dialogNodes().texts())
        assertTrue(activity.supportFragmentManager.fragments.any { it is UploadDetailFragment })
    }

    /** A role that may not edit items gets no Add in the bar, and the empty list's Upload shows a refusal, not the picker. */
    @Test
    fun aRoleThatMayNotEditItemsHasNoAddInTheBarAndIsRefusedTheUpload() {
        server.permissions["ann@example.com"] = mapOf("roleName" to "Viewer", "permissions" to listOf("VIEW_ALL"))
        val activity = graph.openDrillDetail(row = "Uploads")
        idleUntil { graph.rolePermissions.roleName == "Viewer" }
        framesUntil(activity) { activity.uploads() == emptyList<String>() && "No uploads yet" in screenNodes(activity).texts() }
        assertTrue(screenNodes(activity).none { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Upload") })

        tap(screenNodes(activity), "Upload")
        framesUntil(activity) { dialogNodes().isNotEmpty() }
        assertTrue(dialogNodes().isNotEmpty())
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_GET_CONTENT })
    }

    @Test
    fun aFileThatIsNoImageIsNotUploaded() {
        val activity = openUploads()
        pick(activity, file("notes.txt"))

        framesUntil(activity) { "The file could not be uploaded" in dialogNodes().texts() + screenNodes(activity).texts() }
        assertTrue("The file could not be uploaded" in dialogNodes().texts() + screenNodes(activity).texts())
        assertTrue(server.uploads.isEmpty())
    }

    @Test
    fun theUploadsComeBackWhenTheDetailIsMadeAgainFromItsSavedState() {
        server.uploads[1L] = mapOf("id" to 1L, "resourceUrl" to "${server.baseUrl}files/1/manual.png", "title" to "Manual", "version" to 1, "userItemId" to 7, "canChange" to true)
        val first = openUploads()
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(first, it) }
        // The system makes the activity again (after its process ended, say): its fragments come from the app's fragment factory.
        val again = Robolectric.buildActivity(ItemDetailActivity::class.java, first.intent).setup(saved).get()

        framesUntil(again) { again.uploads() == listOf("Manual") }
        assertEquals(listOf("Manual"), again.uploads())
    }

    /** The Change choices made again (a configuration change) close, and the upload's detail under them stays. */
    @Test
    fun theChangeChoicesMadeAgainFromTheirSavedStateCloseAndLeaveTheDetail() {
        val again = remade(openTheUploadsChoices())

        val detail = again.idleUntilShown<UploadDetailFragment>()
        idleUntil { (again.supportFragmentManager.fragments + detail.childFragmentManager.fragments).none { it is ConfigDialogFragment } }
        assertTrue(detail.isResumed)
    }
}
