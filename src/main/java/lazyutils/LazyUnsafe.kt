package lazyutils

/** A lazy value without synchronization, for values made and read on one thread. */
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)
