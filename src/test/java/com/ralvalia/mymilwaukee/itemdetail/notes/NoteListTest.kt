/*
 * Runs an item's note screens end to end under Robolectric against a local BackendServer. Each
 * test signs in, inserts item 7 into the local database and opens its detail. The helpers then
 * reach the note list and editor, waiting each time for the fragment to resume. The server's notes
 * map seeds notes and records what the app sent, while the graph's note store shows what the app
 * kept locally. openItem must run before openNotes, addNoteOf or editNoteOf, because those helpers
 * need a resumed detail fragment to send the route from.
 */
package com.ralvalia.mymilwaukee.itemdetail.notes

import androidx.lifecycle.ViewModelProvider
import app.devicedetail.ItemDetailRewriteViewModel
import app.devicedetail.openItemDetail
import app.signin.idleUntil
import app.signin.shownWholeOnceScrolledTo
import app.signin.toBackgroundAndBack
import com.ralvalia.mymilwaukee.people.management.online
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentNoteAddEditBinding
import com.ralvalia.mymilwaukee.databinding.FragmentNoteListBinding
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.notes.addedit.NoteAddEditFragment
import com.ralvalia.onekey.core.util.extension.DateUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import onekey.data.permission.PermissionType
import onekey.inventory.notes.data.core.InventoryItemNoteRequest
import onekey.settings.main.dialogNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import stubs.backend.BackendServer
import stubs.backend.graph

/** An item's notes, opened from its detail by the navigator's note list route. */
@RunWith(RobolectricTestRunner::class)
class NoteListTest {

    /**
     * A new server for each test instance, closed by stop after each test so that no state carries
     * over.
     */
    private val server = BackendServer()
    /**
     * The app graph is built on this server, so the app's services send their requests to it.
     */
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /**
     * Waits until some F is resumed, then single() fails if no F or more than one F is attached to
     * the fragment manager.
     */
    private inline fun <reified F> ItemDetailActivity.shown(): F {
        idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Item 7's detail sends its navigator's note list route, and the list shows [count] notes. */
    private fun openNotes(activity: ItemDetailActivity, count: Int): FragmentNoteListBinding {
        val detail = activity.shown<ItemDetailRewriteFragment>()
        val viewModel = ViewModelProvider(detail)[ItemDetailRewriteViewModel::class.java]
        // The route goes through removePlaceComponent's effects as it stands. The next line waits
        // for NoteListFragment, so this route must lead there.
        viewModel.removePlaceComponent.effects.send(viewModel.navigation.noteListRoute(7))
        // A null adapter makes the comparison false, so the wait continues until the adapter
        // exists and holds exactly count rows.
        return activity.shown<NoteListFragment>().viewBinding.binding!!.also { list -> idleUntil { list.lvNotes.adapter?.count == count } }
    }

    /** The note list's Add note opens the editor for a new note. */
    private fun addNoteOf(activity: ItemDetailActivity): FragmentNoteAddEditBinding {
        // Waits for an empty list first, so this helper only fits an item that has no notes yet.
        openNotes(activity, 0).btnAddNote.performClick()
        // The editor's resume sets up the new note (its date), which redraws the text field: type after it.
        return activity.shown<NoteAddEditFragment>().viewBinding.binding!!.also { editor -> idleUntil { editor.tvCreatedOn.text.isNotEmpty() } }
    }

    /** A note of item 7 that the backend keeps ([text]), listed once the list's fetch has stored it, tapped: the editor shows it. */
    private fun editNoteOf(activity: ItemDetailActivity, text: String = "Blade replaced"): FragmentNoteAddEditBinding {
        // Stores the id "1" note for item 7 at the backend. The id is a Double (7.0) because tests
        // compare what the server holds against 7.0. The list's fetch brings the note in, which is
        // why openNotes waits for one row.
        server.notes["1"] = mapOf("id" to "1", "inventoryItemId" to 7.0, "text" to text, "createdOn" to "2026-01-05T08:00:00.000Z")
        // Clicks row 0 (id 0) with no view, which opens the seeded note.
        openNotes(activity, 1).lvNotes.run { performItemClick(null, 0, 0) }
        // The editor fills its field after resuming, so the helper waits until the text is
        // non-empty before returning.
        return activity.shown<NoteAddEditFragment>().viewBinding.binding!!.also { editor -> idleUntil { editor.etNoteText.text.isNotEmpty() } }
    }

    /** Signed in as an editor, item 7's detail. */
    private fun openItem(): ItemDetailActivity {
        // ADMIN is set before sign-in, giving the session a role that may add, edit and delete
        // notes.
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.ADMIN))
        runBlocking {
            // Register and sign-in share the same credentials and both finish inside runBlocking
            // before the item is inserted.
            graph.accountService.register("ann@example.com", "Secret-1", null)
            graph.signInUseCase.execute("ann@example.com", "Secret-1")
        }
        // Writes item 7 straight into the local inventory table, so openItemDetail(7) finds it
        // without any sync.
        graph.inventoryDatabase.writableDatabase.execSQL("INSERT INTO InventoryItem (itemId, modelNumber) VALUES (7, 'Drill')")
        return openItemDetail(7)
    }

    /**
     * Calls the editor's menu handler with a fake save item instead of going through the action
     * bar.
     */
    private fun save(activity: ItemDetailActivity) =
        activity.shown<NoteAddEditFragment>().onMenuItemSelected(RoboMenuItem(R.id.action_save))

    @Test
    fun anAddedNoteIsStoredAndListed() {
        val activity = openItem()
        // The surrounding spaces are there on purpose: the text sent to the backend is checked as
        // "Blade replaced", so saving must trim it.
        addNoteOf(activity).etNoteText.setText("  Blade replaced ")
        assertEquals("Add note", activity.supportActionBar?.title)
        save(activity)

        val list: FragmentNoteListBinding = activity.shown<NoteListFragment>().viewBinding.binding!!
        idleUntil { list.lvNotes.adapter?.count == 1 }
        // single() also proves that exactly one note reached the backend.
        val sent = server.notes.values.single()
        // Dated as the item's info dates its last sync: the date and time in the medium form.
        val createdOn = time.defaultFormat().parse(sent["createdOn"] as String)!!
        // A row reads the note text, a newline, then the local date and time parsed from the
        // createdOn the app sent.
        assertEquals("Blade replaced\n" + DateUtils.getFormattedDateTimeLocalString(createdOn), list.lvNotes.adapter.getItem(0))
        assertEquals("Blade replaced", sent["text"])
        assertEquals(7.0, sent["inventoryItemId"])
        // first() reads the store's current notes for item 7 once.
        assertEquals(listOf("Blade replaced"), runBlocking { graph.inventoryItemNotes.observeNotes(7).first().map { it.text } })
    }

    @Test
    fun aBlankNoteIsNotSaved() {
        val activity = openItem()
        addNoteOf(activity).etNoteText.setText("   ")
        save(activity)

        // Waits for the dialog, then the next checks show that the editor stayed and nothing was
        // sent.
        idleUntil { "Note required" in dialogNodes().texts() }
        assertTrue("Note required" in dialogNodes().texts())
        assertTrue(activity.supportFragmentManager.fragments.any { it is NoteAddEditFragment && it.isResumed })
        assertTrue(server.notes.isEmpty())
    }

    @Test
    fun anEditedNoteIsSavedInItsPlace() {
        val activity = openItem()
        val editor = editNoteOf(activity)
        // The editor names itself and shows the note's date and time.
        idleUntil { activity.supportActionBar?.title == "Edit note" }
        // The same instant that editNoteOf seeds, so the shown date must equal its local
        // formatting.
        val createdOn = time.defaultFormat().parse("2026-01-05T08:00:00.000Z")!!
        assertEquals(DateUtils.getFormattedDateTimeLocalString(createdOn), editor.tvCreatedOn.text.toString())
        // Delete asked for, then cancelled, leaves the note to the edit.
        editor.btnDelete.performClick()
        idleUntil { "Delete note" in dialogNodes().texts() }
        // Cancelling the delete leaves the note in place; the save that follows then edits it.
        tap(dialogNodes(), "Cancel")
        editor.etNoteText.setText("Blade and brushes replaced")
        save(activity)

        val list = activity.shown<NoteListFragment>().viewBinding.binding!!
        // Waits for the first row to begin with the new text and a newline. The next line shows
        // the backend still holds a single note, so the note was edited rather than added.
        idleUntil { (list.lvNotes.adapter.getItem(0) as String).startsWith("Blade and brushes replaced\n") }
        assertEquals(listOf("Blade and brushes replaced"), server.notes.values.map { it["text"] })
    }

    @Test
    fun aNoteTypedIsKeptAsTheAppComesBack() {
        val activity = openItem()
        val editor = editNoteOf(activity)
        idleUntil { activity.supportActionBar?.title == "Edit note" }
        editor.etNoteText.requestFocus()
        editor.etNoteText.setText("Blade and brushes replaced")
        activity.toBackgroundAndBack()
        // Runs everything posted to the main thread on the return before the field is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Blade and brushes replaced", editor.etNoteText.text.toString())
        save(activity)

        idleUntil { server.notes.values.single()["text"] == "Blade and brushes replaced" }
        activity.shown<NoteListFragment>()
    }

    @Test
    fun anEditTheBackendRefusesShowsItsMessageAndStays() {
        val activity = openItem()
        val editor = editNoteOf(activity)
        // Without a network (no online() here), the editor offers no Delete.
        idleUntil { activity.supportActionBar?.title == "Edit note" }
        // Lets posted UI updates finish before the Delete button's visibility is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(editor.btnDelete.visibility != android.view.View.VISIBLE)
        // Clearing the backend after the editor opened makes the save target a note the server no
        // longer has; the local store keeps the old text.
        server.notes.clear()
        editor.etNoteText.setText("Blade and brushes replaced")
        save(activity)

        idleUntil { "No such note." in dialogNodes().texts() }
        assertTrue(activity.supportFragmentManager.fragments.any { it is NoteAddEditFragment && it.isResumed })
        assertEquals(listOf("Blade replaced"), runBlocking { graph.inventoryItemNotes.observeNotes(7).first().map { it.text } })
    }

    @Test
    fun aDeletedNoteIsAskedForThenRemoved() {
        val activity = openItem()
        editNoteOf(activity).btnDelete.performClick()
        idleUntil { "Delete note" in dialogNodes().texts() }
        tap(dialogNodes(), "Delete")

        val list = activity.shown<NoteListFragment>().viewBinding.binding!!
        idleUntil { list.lvNotes.adapter?.count == 0 }
        assertTrue(server.notes.isEmpty())
        assertEquals(emptyList<Any>(), runBlocking { graph.inventoryItemNotes.observeNotes(7).first() })
    }

    @Test
    fun theNotesShowNewestFirst() {
        // Note 2 is dated a month after note 1, so newest first lists "Brushes replaced" above
        // "Blade replaced".
        server.notes["1"] = mapOf("id" to "1", "inventoryItemId" to 7.0, "text" to "Blade replaced", "createdOn" to "2026-01-05T08:00:00.000Z")
        server.notes["2"] = mapOf("id" to "2", "inventoryItemId" to 7.0, "text" to "Brushes replaced", "createdOn" to "2026-02-05T08:00:00.000Z")

        val activity = openItem()
        // A role that may not edit the inventory reads them without Add note.
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.VIEW_ALL))
        val notes = openNotes(activity, 2)
        assertTrue(notes.btnAddNote.visibility != android.view.View.VISIBLE)
        val list = notes.lvNotes
        assertEquals(listOf("Brushes replaced", "Blade replaced"), (0 until 2).map { (list.adapter.getItem(it) as String).substringBefore("\n") })
        // The second row opens its own note.
        list.performItemClick(null, 1, 1)
        val editor = activity.shown<NoteAddEditFragment>().viewBinding.binding!!
        idleUntil { editor.etNoteText.text.isNotEmpty() }
        assertEquals("Blade replaced", editor.etNoteText.text.toString())
    }

    @Test
    fun aNoteThatTheBackendNoLongerHoldsLeavesTheListAsItOpens() {
        val activity = openItem()
        // Both notes are created through the app's own note service, each awaited, so they sit in
        // the local store and at the backend.
        runBlocking { listOf("Blade replaced", "Brushes replaced").forEach { graph.inventoryItemNotes.create(InventoryItemNoteRequest(it, 7)).await() } }
        // Removes one note at the backend only; the local store still has both.
        server.notes.values.removeIf { it["text"] == "Blade replaced" } // deleted on another phone

        // The two stored notes show first; one row is what the refresh from the backend leaves.
        assertEquals("Brushes replaced", (openNotes(activity, 1).lvNotes.adapter.getItem(0) as String).substringBefore("\n"))
        // The refresh also removes the missing note from the local store, not just from the list.
        assertEquals(listOf("Brushes replaced"), runBlocking { graph.inventoryItemNotes.observeNotes(7).first().map { it.text } })
    }

    @Test
    fun aDeleteTheBackendRefusesShowsItsMessageAndStays() {
        val activity = openItem()
        val editor = editNoteOf(activity)
        // Clearing the backend before Delete makes the delete target a missing note; the server
        // answers "No such note." and the editor stays resumed.
        server.notes.clear()
        editor.btnDelete.performClick()
        idleUntil { "Delete note" in dialogNodes().texts() }
        tap(dialogNodes(), "Delete")

        idleUntil { "No such note." in dialogNodes().texts() }
        assertTrue(activity.supportFragmentManager.fragments.any { it is NoteAddEditFragment && it.isResumed })
    }

    /** On a small phone a long note keeps its editor's Delete in reach: scrolled to, it shows whole. */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    fun aLongNoteLeavesItsEditorsDeleteInReach() {
        // The editor offers Delete while the device is online.
        online()
        // Thirty copies of the line joined by newlines make a note taller than a 320×480 dp
        // screen.
        val editor = editNoteOf(openItem(), List(30) { "Blade replaced, brushes checked." }.joinToString("\n"))
        idleUntil { editor.btnDelete.visibility == android.view.View.VISIBLE }

        // Checks that scrolling to Delete brings it fully into view.
        assertTrue(shownWholeOnceScrolledTo(editor.btnDelete))
    }
}
