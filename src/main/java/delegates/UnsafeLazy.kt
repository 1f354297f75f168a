package delegates

/** A lazy value for one thread: computed at first use, without locking. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** [unsafeLazy], under the name that the transfer's items screen calls. */
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
