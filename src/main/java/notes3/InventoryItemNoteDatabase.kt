/*
 * Stores notes in one SQLite table, newest first by created_on, and makes reads observable. Every
 * write bumps a counter StateFlow, and each observer's map runs the query again. Reads and writes
 * go straight to the helper's databases in whatever context calls them.
 */
package notes3

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import onekey.inventory.notes.data.core.InventoryItemNote
import java.util.Date

/** The items' notes in SQLite (table `notes`), newest first. */
class InventoryItemNoteDatabase(context: Context, name: String? = "notes.db") : InventoryItemNoteDao() {

    /**
     * The schema is version 1, with the table made in onCreate. onUpgrade leaves the database as
     * it is.
     */
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL(
            "CREATE TABLE notes (id TEXT PRIMARY KEY, inventory_item_id INTEGER, text TEXT NOT NULL, " +
                "created_by_surname TEXT, created_by_given_name TEXT, created_by_email TEXT, created_on INTEGER)"
        )

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /** Counts the changes, so that each observer reads the notes again. */
    private val changes = MutableStateFlow(0)

    /**
     * The StateFlow hands over its current value at once, so a new observer gets the stored notes
     * right away. Quick writes may merge into one re-read, which still sees the latest rows. Each
     * cursor is closed once it has been read.
     */
    override fun observeNotes(inventoryItemId: Int) =
        changes.map { queryNoteCursor(inventoryItemId).use { it.notes() } }

    override fun queryNoteCursor(inventoryItemId: Int): Cursor = helper.readableDatabase.rawQuery(
        "SELECT * FROM notes WHERE inventory_item_id = ? ORDER BY created_on DESC", arrayOf(inventoryItemId.toString())
    )

    /**
     * id is the primary key, so this query finds at most one row.
     */
    override suspend fun findNote(id: String): InventoryItemNote =
        helper.readableDatabase.rawQuery("SELECT * FROM notes WHERE id = ?", arrayOf(id)).use { it.notes().single() }

    override suspend fun deleteNote(id: Int) {
        helper.writableDatabase.delete("notes", "id = ?", arrayOf(id.toString()))
        // The counter is bumped once per call, so every observer reads the notes again.
        changes.value++
    }

    override suspend fun upsert(items: List<InventoryItemNote>) {
        items.forEach {
            val values = ContentValues().apply {
                put("id", it.id)
                put("inventory_item_id", it.inventoryItemId)
                put("text", it.text)
                put("created_by_surname", it.createdBySurname)
                put("created_by_given_name", it.createdByGivenName)
                put("created_by_email", it.createdByEmail)
                // Dates are stored as epoch milliseconds, so Date(1000) is stored as 1000. A null
                // date is stored as NULL.
                put("created_on", it.createdOn?.time)
            }
            // CONFLICT_REPLACE replaces any row with the same id, so an existing note is
            // overwritten in full.
            helper.writableDatabase.insertWithOnConflict("notes", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
        // The counter is bumped once per call, not once per item, and also for an empty list.
        changes.value++
    }

    override suspend fun delete(items: List<InventoryItemNote>) {
        items.forEach { helper.writableDatabase.delete("notes", "id = ?", arrayOf(it.id)) }
        // The counter is bumped here even when no row matched.
        changes.value++
    }

    /**
     * Reads the rows in cursor order. inventory_item_id and created_on turn SQL NULL into null.
     */
    private fun Cursor.notes() = buildList {
        while (moveToNext()) {
            add(
                InventoryItemNote(
                    getString(getColumnIndexOrThrow("id")),
                    getColumnIndexOrThrow("inventory_item_id").let { if (isNull(it)) null else getInt(it) },
                    getString(getColumnIndexOrThrow("text")),
                    getString(getColumnIndexOrThrow("created_by_surname")),
                    getString(getColumnIndexOrThrow("created_by_given_name")),
                    getString(getColumnIndexOrThrow("created_by_email")),
                    getColumnIndexOrThrow("created_on").let { if (isNull(it)) null else Date(getLong(it)) },
                )
            )
        }
    }
}
