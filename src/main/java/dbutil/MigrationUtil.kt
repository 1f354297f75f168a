package dbutil

import q2.c_2

/**
 * The migrations' statement runner of package E2, under the name that some migrations call.
 */
object MigrationUtil {
    @JvmStatic
    fun execAll(database: c_2, vararg statements: String) = E2.MigrationUtil.execSql(database, *statements)
}
