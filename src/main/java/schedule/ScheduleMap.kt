package schedule

/** A map of values by key that tells of its writes (`ScheduleItems`): a moded tool's settings by mode. */
interface ScheduleMap<K, V> {
    operator fun get(key: K): V?

    operator fun set(key: K, value: V)

    /** Takes [value] under [key] and gives the value that it replaces, null for none. */
    fun put(key: K, value: V): V?
}
