package j2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room's Migration under the name that the migrations extend; they write their
 * steps in a, which Room's migrate runs.
 */
abstract class a_2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    abstract fun a(database: SupportSQLiteDatabase)

    override fun migrate(db: SupportSQLiteDatabase) = a(db)
}
