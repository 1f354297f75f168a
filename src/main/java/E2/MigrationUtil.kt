package E2

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs a migration's SQL statements one after another, in the order given.
 */
object MigrationUtil {
    @JvmStatic
    fun execSql(database: SupportSQLiteDatabase, vararg statements: String) = statements.forEach(database::execSQL)
}
