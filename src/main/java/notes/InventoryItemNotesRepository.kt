package notes

import app.core.Result
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import onekey.inventory.notes.data.core.InventoryItemNote
import onekey.inventory.notes.data.core.InventoryItemNoteRequest

/** An item's notes: kept on the backend (notesapi.InventoryNotesApi) and stored on the device (notes3.InventoryItemNoteDao). */
interface InventoryItemNotesRepository {
    /** The item's stored notes, as they change. */
    fun observeNotes(inventoryItemId: Int): Flow<List<InventoryItemNote>>

    /** Fetches the item's notes from the backend and stores them in place of those stored. */
    fun refresh(inventoryItemId: Int): Deferred<Result<List<InventoryItemNote>>>

    /** The stored note, null when none is stored under [id]. */
    fun get(id: String): Deferred<InventoryItemNote?>

    fun create(request: InventoryItemNoteRequest): Deferred<Result<InventoryItemNote>>

    fun update(id: String, request: InventoryItemNoteRequest): Deferred<Result<Unit>>

    fun delete(note: InventoryItemNote): Deferred<Result<Unit>>
}
