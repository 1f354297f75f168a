package N

/**
 * Values by Int key, kept in key order: entry i is keys[i] with values[i], for i below [size]. Setting a
 * key that is held replaces its value.
 */
class SparseMap<T>(capacity: Int) {
    var keys = IntArray(capacity)
        private set
    var values = arrayOfNulls<Any?>(capacity)
        private set
    var size = 0
        private set

    operator fun set(key: Int, value: T) {
        val found = keys.binarySearch(key, 0, size)
        if (found >= 0) {
            values[found] = value
            return
        }
        val at = -(found + 1)
        if (size == keys.size) {
            keys = keys.copyOf(maxOf(4, size * 2))
            values = values.copyOf(keys.size)
        }
        keys.copyInto(keys, at + 1, at, size)
        values.copyInto(values, at + 1, at, size)
        keys[at] = key
        values[at] = value
        size++
    }
}
