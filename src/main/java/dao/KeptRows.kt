package dao

/**
 * Stand-in for the tables of the parts that have no table of their own (categories, roles, tool
 * instances, trackers and their locations, item statuses, place types, alert frequencies,
 * notifications): keeps in memory, by [key], the rows that the bulk sync gives it.
 */
class KeptRows<T>(private val key: (T) -> Any?) : DivisionWriter<T>() {
    private val rows = LinkedHashMap<Any?, T>()
    private val kept = kotlinx.coroutines.flow.MutableStateFlow<List<T>>(emptyList())

    /** The kept rows, now and after each change, as a table's observers read them (the alert frequencies). */
    val observe: kotlinx.coroutines.flow.StateFlow<List<T>> get() = kept

    override suspend fun upsert(items: List<T>) = synchronized(rows) { items.forEach { rows[key(it)] = it }; kept.value = rows.values.toList() }

    override suspend fun delete(items: List<T>) = synchronized(rows) { items.forEach { rows.remove(key(it)) }; kept.value = rows.values.toList() }
}
