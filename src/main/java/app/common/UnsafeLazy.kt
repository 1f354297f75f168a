package app.common

/** [delegates.unsafeLazy] under the package that the serial number scanner imports. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)
