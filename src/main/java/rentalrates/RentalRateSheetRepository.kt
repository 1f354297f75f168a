/*
 * Keeps the rental rate sheets in one SQLite table at schema version 1. A single helper serves
 * both the read side (lookup by id) and the sync side (upsert and delete). Reads rebuild a sheet
 * by column position, so the table's column order and the sheet constructor's argument order must
 * stay aligned.
 */
package rentalrates

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import onekey.rentalrates.data.RentalRatesSheet

/** The label that the screens show for a sheet: its name. */
val RentalRatesSheet.label: String get() = name

/** The account's rental rate sheets, which the bulk sync keeps. */
interface RentalRateSheetRepository {
    /**
     * Null when no sheet has this id.
     */
    suspend fun fetchRentalRateSheet(id: Long): RentalRatesSheet?

    /** [fetchRentalRateSheet], as the place edit asks for a place's sheet. */
    suspend fun getDivisionName(id: Long): RentalRatesSheet? = fetchRentalRateSheet(id)
}

/** The rental rate sheet table in SQLite. */
class RentalRateSheetDatabase(context: Context, name: String? = "rentalrates.db") :
    SQLiteOpenHelper(context, name, null, 1), RentalRateSheetRepository, RentalRateSync {

    /**
     * Runs once when the database file is first created. The columns are declared in the same
     * order that the fetch reads them by index.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE RentalRateSheet (id INTEGER PRIMARY KEY NOT NULL, accountId INTEGER NOT NULL, name TEXT NOT NULL, " +
                "description TEXT NOT NULL, isDefault INTEGER NOT NULL, isDeleted INTEGER NOT NULL, createdBy TEXT NOT NULL, " +
                "createdOn TEXT NOT NULL, modifiedBy TEXT NOT NULL, modifiedOn TEXT NOT NULL, lastUpdatedBy TEXT NOT NULL, " +
                "placeCount INTEGER NOT NULL)"
        )
    }

    /**
     * There are no upgrade steps, so a table made at version 1 is kept as it is.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * The id is bound as a string argument, and use closes the cursor even when reading throws.
     */
    override suspend fun fetchRentalRateSheet(id: Long): RentalRatesSheet? =
        readableDatabase.rawQuery("SELECT * FROM RentalRateSheet WHERE id = ?", arrayOf(id.toString())).use {
            // Only the first matching row is read. The flags are stored as integers, so 1 reads
            // true and any other value reads false. For example, isDefault stored as 1 gives true.
            if (!it.moveToFirst()) null else RentalRatesSheet(
                it.getLong(0), it.getLong(1), it.getString(2), it.getString(3), it.getInt(4) == 1, it.getInt(5) == 1,
                it.getString(6), it.getString(7), it.getString(8), it.getString(9), it.getString(10), it.getInt(11),
            )
        }

    override suspend fun upsert(sheets: List<RentalRatesSheet>) = sheets.forEach {
        val values = ContentValues().apply {
            put("id", it.id)
            put("accountId", it.accountId)
            put("name", it.name)
            put("description", it.description)
            put("isDefault", it.isDefault)
            put("isDeleted", it.isDeleted)
            put("createdBy", it.createdBy)
            put("createdOn", it.createdOn)
            put("modifiedBy", it.modifiedBy)
            put("modifiedOn", it.modifiedOn)
            put("lastUpdatedBy", it.lastUpdatedBy)
            put("placeCount", it.placeCount)
        }
        // CONFLICT_REPLACE overwrites a row that has the same id, so syncing a sheet twice leaves
        // one row holding the latest values. Each sheet is written with its own statement, and an
        // empty list writes nothing.
        writableDatabase.insertWithOnConflict("RentalRateSheet", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Only each sheet's id is used. An id that matches no row deletes nothing.
     */
    override suspend fun deleteByIds(sheets: List<RentalRatesSheet>) =
        sheets.forEach { writableDatabase.delete("RentalRateSheet", "id = ?", arrayOf(it.id.toString())) }
}
