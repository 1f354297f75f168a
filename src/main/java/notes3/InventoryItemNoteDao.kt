package notes3

import database.DivisionWriter
import i2.B_2
import kotlinx.coroutines.flow.Flow
import onekey.inventory.notes.data.core.InventoryItemNote

/**
 * Notes are listed by inventory item id and looked up or deleted by note id.
 */
abstract class InventoryItemNoteDao : DivisionWriter<InventoryItemNote>() {

    abstract fun observeNotes(inventoryItemId: Int): Flow<List<InventoryItemNote>>

    abstract fun queryNoteCursor(inventoryItemId: Int): B_2

    abstract suspend fun findNote(id: String): InventoryItemNote

    abstract suspend fun deleteNote(id: Int)

}
