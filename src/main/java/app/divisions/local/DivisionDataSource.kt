/*
 * Keeps divisions in one SQLite table of ids and names at schema version 1. Writes replace a row
 * by its id. Reads map the first two columns of each row to a DivisionEntity, and the totals lists
 * wrap each stored division.
 */
package app.divisions.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.divisions.data.DivisionEntity
import totals.DivisionWithTotals

/**
 * The app's division table in SQLite. The app's database holds no items or people beside it,
 * so a division's totals read 0.
 */
class DivisionDataSource(context: Context, name: String? = "divisions.db") : SQLiteOpenHelper(context, name, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE Division (division_divisionId INTEGER PRIMARY KEY NOT NULL, division_divisionName TEXT NOT NULL)")
    }

    /**
     * The helper is built with version 1, and this method changes nothing.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun insertOrUpdate(division: DivisionEntity) {
        val values = ContentValues().apply {
            put("division_divisionId", division.divisionId)
            put("division_divisionName", division.divisionName)
        }
        // If the id is already stored, its row is replaced; this is how a rename is saved.
        writableDatabase.insertWithOnConflict("Division", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun delete(division: DivisionEntity) {
        writableDatabase.delete("Division", "division_divisionId = ?", arrayOf(division.divisionId.toString()))
    }

    /** The bulk sync's divisions: each stored, or removed. */
    fun upsert(divisions: List<DivisionEntity>) = divisions.forEach { insertOrUpdate(it) }

    /**
     * Only each division's id is matched; its name plays no part.
     */
    fun deleteByIds(divisions: List<DivisionEntity>) = divisions.forEach { delete(it) }

    /**
     * SQLite's default ordering is case-sensitive, so "Zeta" sorts before "apple".
     */
    fun getAllDivisions(): List<DivisionEntity> = query("SELECT * FROM Division ORDER BY division_divisionName")

    /**
     * Filters in memory after loading every division. An empty ids list returns all of them.
     */
    fun getAllDivisionsExcept(ids: List<Long>): List<DivisionEntity> =
        getAllDivisions().filter { it.divisionId !in ids }

    fun getDivisionById(id: Long): DivisionEntity? =
        query("SELECT * FROM Division WHERE division_divisionId = ?", id.toString()).firstOrNull()

    fun getDivisionsCount(): Int = readableDatabase.rawQuery("SELECT COUNT(*) FROM Division", null).use {
        if (it.moveToFirst()) it.getInt(0) else 0
    }

    fun getAllDivisionsWithCount(): List<DivisionWithTotals> = getAllDivisions().map { DivisionWithTotals(0, it.divisionId, it.divisionName) }

    fun getAllDivisionsWithPeopleTotals(): List<DivisionWithTotals> = getAllDivisionsWithCount()

    /**
     * use closes the cursor even if mapping throws. The sequence ends at the first moveToNext that
     * returns false.
     */
    private fun query(sql: String, vararg args: String): List<DivisionEntity> =
        readableDatabase.rawQuery(sql, args).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toEntity() else null }.toList()
        }

    /**
     * Relies on SELECT * returning the id column first and the name second, in the order CREATE
     * TABLE gives them.
     */
    private fun Cursor.toEntity() = DivisionEntity(getLong(0), getString(1))
}
