package schedule

/** A map whose every write through [set] runs [onChange] afterwards. */
class ScheduleItems<K, V>(val map: MutableMap<K, V>, private val onChange: () -> Unit) {
    operator fun set(key: K, value: V) {
        map[key] = value
        onChange()
    }
}
