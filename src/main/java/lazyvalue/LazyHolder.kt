package lazyvalue

/** A value computed on its first read ([value]) and kept. */
interface LazyHolder : Lazy<Any?> {
    companion object {
        fun of(lazy: Lazy<Any?>): LazyHolder = object : LazyHolder, Lazy<Any?> by lazy {}

        /** The value that a holder gave. */
        fun resolve(value: Any?): Any? = value
    }
}
