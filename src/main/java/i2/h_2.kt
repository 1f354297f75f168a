package i2

import p2.f_2

/**
 * Room's entity adapters under the generated code's name: [d] binds an entity to the statement of [b], which runs
 * as an insert when [kind] is 1 (Room's EntityInsertionAdapter) and as an update or delete otherwise (its
 * EntityDeletionOrUpdateAdapter).
 */
abstract class h_2(database: u_2, private val kind: Int) : D_2(database) {
    /** Binds [entity]'s columns to [statement]. */
    abstract fun d(statement: f_2, entity: Any)

    /** Runs the statement for [entity]. */
    fun g(entity: Any) {
        val statement = a()
        try {
            run(statement, entity)
        } finally {
            c(statement)
        }
    }

    /** Runs the statement for each of [entities]. */
    fun f(entities: Iterable<*>) {
        val statement = a()
        try {
            for (entity in entities) run(statement, entity!!)
        } finally {
            c(statement)
        }
    }

    private fun run(statement: f_2, entity: Any) {
        d(statement, entity)
        if (kind == 1) statement.statement.executeInsert() else statement.A()
    }
}
