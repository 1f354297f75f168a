package i2

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.TreeMap

/**
 * A query with its arguments, as Room's generated DAO code takes one from the pool ([F1], by the number of arguments
 * that a query holds) with [a_2] and gives it back with [e]: Room's RoomSQLiteQuery under the generated code's names.
 */
class z_2 private constructor(private val capacity: Int) : SupportSQLiteQuery {
    private var query = ""
    override var argCount = 0
        private set
    private val args = arrayOfNulls<Any>(capacity + 1)

    override val sql: String get() = query

    override fun bindTo(statement: SupportSQLiteProgram) {
        for (index in 1..argCount) when (val value = args[index]) {
            null -> statement.bindNull(index)
            is Long -> statement.bindLong(index, value)
            is Double -> statement.bindDouble(index, value)
            is String -> statement.bindString(index, value)
            is ByteArray -> statement.bindBlob(index, value)
        }
    }

    /** The [index]th argument (from 1) is [value]. */
    fun F0(index: Int, value: Long) {
        args[index] = value
    }

    /** The [index]th argument is null. */
    fun S0(index: Int) {
        args[index] = null
    }

    /** Gives the query back to the pool, its arguments cleared. */
    fun e() {
        args.fill(null)
        synchronized(F1) {
            F1[capacity] = this
            // The pool keeps at most 15 queries, the smallest ones going first.
            while (F1.size > 15) F1.pollFirstEntry()
        }
    }

    /** Takes a query of [argCount] arguments from the pool, or makes one. */
    object Acquire {
        fun a(argCount: Int, sql: String): z_2 = synchronized(F1) {
            val pooled = F1.ceilingEntry(argCount)?.also { F1.remove(it.key) }?.value
            (pooled ?: z_2(argCount)).apply {
                query = sql
                this.argCount = argCount
            }
        }
    }

    companion object {
        @JvmField val F1 = TreeMap<Int, z_2>()
        @JvmField val a_2 = Acquire
    }
}
