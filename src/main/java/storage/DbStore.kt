package storage

/** A store kept in a database; [Mapper] turns what opening it gave into its value. */
interface DbStore {
    fun interface Mapper {
        fun apply(value: Any?): Any?
    }
}
