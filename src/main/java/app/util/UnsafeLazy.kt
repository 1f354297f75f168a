package app.util

/** [delegates.unsafeLazy] under the name that the tracking tag scan imports. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)
