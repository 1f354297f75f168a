package p2

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * A compiled statement, as Room's generated DAO code binds and runs it: Room's SupportSQLiteStatement under the
 * generated code's names (arguments count from 1).
 */
class f_2(@JvmField val statement: SupportSQLiteStatement) {
    /** The [index]th argument is [value]. */
    fun F0(index: Int, value: Long) = statement.bindLong(index, value)

    /** Runs an UPDATE or DELETE; the number of rows that it changed. */
    fun A(): Int = statement.executeUpdateDelete()
}
