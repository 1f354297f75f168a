/*
 * Keeps an item's notes on the backend and in the local DAO. Every change calls the backend first
 * and writes the DAO only on Result.Success, so a failed call leaves the stored notes as they
 * were. Refresh, create, update and delete run as async jobs in the given scope, and each holds
 * one shared mutex, so they run one at a time in the order they take it. Reads through
 * observeNotes and get don't take the lock.
 */
package notes

import app.core.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import notes3.InventoryItemNoteDao
import notesapi.InventoryNotesApi
import onekey.inventory.notes.data.core.InventoryItemNote
import onekey.inventory.notes.data.core.InventoryItemNoteRequest

/**
 * The item's notes: each change goes to the backend first, and what it accepts is stored. A refresh and the changes
 * take turns, so that a fetch answered before a change doesn't store over it.
 */
class InventoryItemNotesImpl(
    private val scope: CoroutineScope,
    private val api: InventoryNotesApi,
    private val dao: InventoryItemNoteDao,
) : InventoryItemNotesRepository {

    /**
     * This mutex is shared by the four writing calls, so a refresh can't interleave its fetch and
     * store with a change.
     */
    private val turns = Mutex()

    override fun observeNotes(inventoryItemId: Int) = dao.observeNotes(inventoryItemId)

    override fun refresh(inventoryItemId: Int) = scope.async { turns.withLock {
        val stored = dao.observeNotes(inventoryItemId).first()
        // Suppose a, b and c are stored and the backend answers b, c and d. Then a is deleted and
        // b, c and d are upserted. An Error or Failure is returned with nothing stored or deleted.
        when (val result = api.getNotes(inventoryItemId)) {
            is Result.Success -> {
                val notes = result.data.items
                val ids = notes.map { it.id }.toSet()
                dao.deleteByIds(stored.filter { it.id !in ids })
                dao.upsert(notes)
                Result.Success(notes)
            }
            is Result.Error -> result
            is Result.Failure -> result
        }
    } }

    override fun get(id: String) = scope.async { dao.findNote(id) }

    override fun create(request: InventoryItemNoteRequest) = scope.async { turns.withLock {
        api.createNote(request).also { if (it is Result.Success) dao.upsert(listOf(it.data)) }
    } }

    override fun update(id: String, request: InventoryItemNoteRequest) = scope.async { turns.withLock {
        api.updateNote(id, request).also {
            // The update answer carries no note, so the stored note is copied with only its text
            // replaced.
            if (it is Result.Success) dao.upsert(listOf(dao.findNote(id).copy(text = request.text)))
        }
    } }

    override fun delete(note: InventoryItemNote) = scope.async { turns.withLock {
        api.deleteNote(note.id).also { if (it is Result.Success) dao.deleteNote(note.id.toInt()) }
    } }
}
