package i2

import androidx.room.SharedSQLiteStatement
import p2.f_2

/**
 * A statement that a DAO compiles once ([b] gives its SQL) and shares between its runs: Room's SharedSQLiteStatement
 * under the generated code's names. [a] takes the statement, [c] gives it back.
 */
abstract class D_2(database: u_2) : SharedSQLiteStatement(database) {
    /** The statement's SQL. */
    abstract fun b(): String

    override fun createQuery(): String = b()

    fun a(): f_2 = f_2(acquire())

    fun c(statement: f_2) = release(statement.statement)
}
