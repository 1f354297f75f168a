/*
 * Stores each found item as one row of table FoundItem, with its id as the key and its
 * announcement time in epoch milliseconds. insert replaces any row with the same id, so announcing
 * an item again overwrites its time. getFoundItem rebuilds a FoundItem from the row, or gives null
 * when there is none, and deleteFoundItem removes the row.
 */
package founditem

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import onekey.data.FoundItem
import java.util.Date

/** The items announced as found nearby (FoundItemManager), one row an item. */
interface FoundItemDao {
    suspend fun getFoundItem(itemId: Int): FoundItem?
    suspend fun insert(foundItem: FoundItem)
    suspend fun deleteFoundItem(itemId: Int)
}

/** [FoundItemDao] over its own table, the announcement's time in milliseconds. */
class FoundItemDatabase(context: Context, name: String? = "found_items.db") :
    SQLiteOpenHelper(context, name, null, 1), FoundItemDao {

    override fun onCreate(db: SQLiteDatabase) =
        db.execSQL("CREATE TABLE FoundItem (itemId INTEGER PRIMARY KEY NOT NULL, dateAnnounced INTEGER NOT NULL)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    override suspend fun getFoundItem(itemId: Int): FoundItem? =
        readableDatabase.rawQuery("SELECT dateAnnounced FROM FoundItem WHERE itemId = ?", arrayOf(itemId.toString())).use {
            // Only the first row is read, and the primary key allows no more than one per id.
            if (it.moveToFirst()) FoundItem(itemId, Date(it.getLong(0))) else null
        }

    override suspend fun insert(foundItem: FoundItem) {
        val values = ContentValues().apply {
            put("itemId", foundItem.itemId)
            // Date.time gives milliseconds since the epoch, which getFoundItem turns back into a
            // Date.
            put("dateAnnounced", foundItem.dateAnnounced.time)
        }
        writableDatabase.insertWithOnConflict("FoundItem", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    override suspend fun deleteFoundItem(itemId: Int) {
        // Deleting an id that has no row changes nothing.
        writableDatabase.delete("FoundItem", "itemId = ?", arrayOf(itemId.toString()))
    }
}
