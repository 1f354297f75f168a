package schedule

/** A map whose every write through [set] or [put] runs [onChange] afterwards, when there is one. */
class ScheduleItems<K, V>(val map: MutableMap<K, V>, private val onChange: (() -> Unit)?) : ScheduleMap<K, V> {
    override operator fun get(key: K): V? = map[key]

    override operator fun set(key: K, value: V) {
        map[key] = value
        onChange?.invoke()
    }

    override fun put(key: K, value: V): V? = map.put(key, value).also { onChange?.invoke() }

    /** The values by key. */
    val items: MutableMap<K, V> get() = map

    /** Takes each of [entries] under its key, then tells of the change once. */
    fun update(entries: List<Pair<K, V>>) {
        entries.forEach { (key, value) -> map[key] = value }
        onChange?.invoke()
    }
}
