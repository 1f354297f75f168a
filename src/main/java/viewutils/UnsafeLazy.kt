package viewutils

/** [delegates.unsafeLazy], under the name that the upload dialog imports. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)
