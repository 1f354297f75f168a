/*
 * Keeps manufacturers in one SQLite table whose columns are id, name and a primary flag. Writes go
 * row by row through the writable database, and reads map each cursor row to a Manufacturer by
 * column position.
 */
package app.manufacturer

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import division.DivisionWithTotals
import onekey.manufacturers.data.Manufacturer

/**
 * The app's manufacturer table in SQLite. The app's database holds no items beside it, so a
 * manufacturer's item total reads 0.
 */
class ManufacturerDatabase(context: Context, name: String? = "manufacturers.db") : ManufacturerDao() {

    /**
     * Schema version 1 and no cursor factory; the database opens on first use of readableDatabase
     * or writableDatabase.
     */
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL(
            "CREATE TABLE Manufacturer (manufacturer_id INTEGER PRIMARY KEY NOT NULL, manufacturer_name TEXT NOT NULL, " +
                "manufacturer_isPrimary INTEGER NOT NULL)"
        )

        // Leaves existing tables as they are on any version change.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /**
     * Each entity is written on its own; a failure part way leaves the earlier rows written.
     */
    override suspend fun upsert(manufacturers: List<ManufacturerEntity>) = manufacturers.forEach {
        val values = ContentValues().apply {
            put("manufacturer_id", it.id)
            put("manufacturer_name", it.name)
            // The Boolean is stored in the integer column, which getPrimary matches against 1 and
            // toManufacturer reads as nonzero.
            put("manufacturer_isPrimary", it.isPrimary)
        }
        // CONFLICT_REPLACE turns an insert with an existing id into a replacement of that row, so
        // upsert never adds a duplicate id.
        helper.writableDatabase.insertWithOnConflict("Manufacturer", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    override suspend fun delete(items: List<ManufacturerEntity>) = items.forEach {
        // Matches by id alone; the entity's name and flag play no part, and an absent id deletes
        // nothing.
        helper.writableDatabase.delete("Manufacturer", "manufacturer_id = ?", arrayOf(it.id.toString()))
    }

    override suspend fun getAllManufacturers() = query("SELECT * FROM Manufacturer ORDER BY manufacturer_name")

    /**
     * If several rows carry the flag, the first row returned wins; with none, the result is null.
     */
    override suspend fun getPrimary() = query("SELECT * FROM Manufacturer WHERE manufacturer_isPrimary = 1").firstOrNull()

    override suspend fun count(): Long = helper.readableDatabase.rawQuery("SELECT COUNT(*) FROM Manufacturer", null).use {
        // COUNT(*) always yields one row, and the 0L branch only covers an empty cursor.
        if (it.moveToFirst()) it.getLong(0) else 0L
    }

    /**
     * Takes the name-sorted list and puts 0 in the first DivisionWithTotals field for every
     * manufacturer.
     */
    override suspend fun getNameList() = getAllManufacturers().map { DivisionWithTotals(0, it.id, it.name) }

    override suspend fun getById(id: Long) = query("SELECT * FROM Manufacturer WHERE manufacturer_id = ?", id.toString()).firstOrNull()

    /**
     * NOCASE makes "acme" match a stored "ACME"; with several matches the first one is returned.
     */
    override suspend fun getByName(name: String) =
        query("SELECT * FROM Manufacturer WHERE manufacturer_name = ? COLLATE NOCASE", name).firstOrNull()

    /** Nothing is cached beside the table, so there is no state to refresh. */
    override suspend fun getRefreshState() = Unit

    /**
     * The use block closes the cursor even if a row fails to map. generateSequence stops at the
     * first null, which comes once moveToNext has passed the last row.
     */
    private fun query(sql: String, vararg args: String): List<Manufacturer> =
        helper.readableDatabase.rawQuery(sql, args).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toManufacturer() else null }.toList()
        }

    /**
     * Relies on SELECT * returning columns in table order: id (0), name (1), flag (2).
     */
    private fun Cursor.toManufacturer() = Manufacturer(getLong(0), getString(1), getInt(2) != 0)
}
