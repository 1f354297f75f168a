package H4

/** delegates.unsafeLazy under the name that the object addresses import. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)
