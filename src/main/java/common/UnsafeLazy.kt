package common

/** [delegates.unsafeLazy], under the name that the item entries screen imports. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)
