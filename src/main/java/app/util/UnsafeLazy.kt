package app.util

/** [delegates.unsafeLazy] under the name that the tool's setup screens and the tracking tag scan import. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)
