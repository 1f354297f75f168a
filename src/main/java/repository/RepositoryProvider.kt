package repository

/** A store of values kept as bytes under their keys. */
interface RepositoryProvider {
    val store: ByteStore

    interface ByteStore {
        /** The entry kept under [key], or null when there is none. */
        fun find(key: String): Entry?
    }

    /** A stored entry: its bytes, or null when it holds none. */
    class Entry(val bytes: ByteArray?)
}

/** A value to read from a [RepositoryProvider]: the [key] that it is kept under and how its bytes become the [value]. */
class MaterialViewModel<T>(val key: String, val value: (ByteArray) -> T)
