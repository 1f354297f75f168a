package dao

/**
 * The base of the app's Room data access objects, each of which keeps rows of type T; the
 * queries of each one are declared on its own subclass. The bulk sync writes through [upsert] and
 * [deleteByIds]; a store that the sync doesn't write keeps neither.
 */
abstract class DivisionWriter<T> {
    /** Stores each row, in place of the stored row with its key. */
    open suspend fun upsert(items: List<T>): Unit = throw UnsupportedOperationException("this store keeps no synced rows")

    /** Stores [items] as [upsert] does. */
    suspend fun write(items: List<T>) = upsert(items)

    /** Removes the stored rows with the keys of [items]. */
    @JvmName("deleteRows")
    suspend fun deleteByIds(items: List<T>) = delete(items)

    protected open suspend fun delete(items: List<T>): Unit = throw UnsupportedOperationException("this store keeps no synced rows")
}
