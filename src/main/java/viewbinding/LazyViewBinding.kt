package viewbinding

/** A view binding made on its first use. */
typealias LazyViewBinding<T> = Lazy<T>
