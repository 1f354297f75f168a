package E2

import q2.c_2

/**
 * Runs a migration's SQL statements one after another, in the order given.
 */
object MigrationUtil {
    @JvmStatic
    fun execSql(database: c_2, vararg statements: String) = statements.forEach(database::w)
}
