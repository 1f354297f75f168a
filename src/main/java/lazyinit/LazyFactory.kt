package lazyinit

import lazyvalue.LazyHolder

/** Makes a value that [initializer] computes on its first read and keeps. */
object LazyFactory {
    fun create(initializer: () -> Any?): LazyHolder = LazyHolder.of(lazy(initializer))
}
