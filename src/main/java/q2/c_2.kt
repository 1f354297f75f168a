package q2

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room's SupportSQLiteDatabase under the name that the migrations take it; w runs
 * one SQL statement.
 */
class c_2(private val database: SupportSQLiteDatabase) {
    fun w(sql: String) = database.execSQL(sql)
}
