package util

/** [delegates.unsafeLazy] under the package that the place inventory list imports. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)
