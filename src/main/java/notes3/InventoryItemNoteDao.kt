/*
 * Declares note access keyed by inventory item: a Flow of its notes, a raw Cursor over them,
 * lookup by string id and deletion by integer id.
 */
package notes3

import database.DivisionWriter
import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import onekey.inventory.notes.data.core.InventoryItemNote

abstract class InventoryItemNoteDao : DivisionWriter<InventoryItemNote>() {

    abstract fun observeNotes(inventoryItemId: Int): Flow<List<InventoryItemNote>>

    abstract fun queryNoteCursor(inventoryItemId: Int): Cursor

    abstract suspend fun findNote(id: String): InventoryItemNote

    abstract suspend fun deleteNote(id: Int)

}
