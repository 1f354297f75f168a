package factories

/** Dagger's factory, under the name that these callers import. */
typealias DependencyFactory<T> = dagger.internal.Factory<T>
