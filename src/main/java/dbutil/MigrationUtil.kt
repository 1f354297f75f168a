package dbutil

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The migrations' statement runner of package E2, under the name that some migrations call.
 */
object MigrationUtil {
    @JvmStatic
    fun execAll(database: SupportSQLiteDatabase, vararg statements: String) = E2.MigrationUtil.execSql(database, *statements)
}
