package app.common.text

/** A value made at its first use, for values that one thread alone reads. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)
