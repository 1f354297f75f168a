package lazyutil

/** [delegates.unsafeLazy] under the package that the assigned people import. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)
