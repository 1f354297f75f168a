package memo

import kotlin.properties.ReadOnlyProperty

/**
 * A value that is made again only when the key that it is made from changes ([getOrCreate]): a data logger tool's
 * event parser, made from the header that the tool last read.
 */
class Memo<V> {
    private var made = false
    private var key: Any? = null
    private var value: V? = null

    /** The value made from [key] by [create], made again when [key] differs from the last one. */
    @Suppress("UNCHECKED_CAST")
    fun <K> getOrCreate(key: K, create: (K) -> Any?): V {
        if (!made || key != this.key) {
            value = create(key) as V
            this.key = key
            made = true
        }
        return value as V
    }

    fun <K> getOrCompute(key: K, create: (K) -> Any?): V = getOrCreate(key, create)
}

/** A property whose value [compute] makes through its [Memo] on each read; [synchronized] reads take a lock. */
fun <V> memoized(compute: Memo<V>.() -> V, synchronized: Boolean): ReadOnlyProperty<Any?, V> {
    val memo = Memo<V>()
    return ReadOnlyProperty { _, _ -> if (synchronized) synchronized(memo) { memo.compute() } else memo.compute() }
}
