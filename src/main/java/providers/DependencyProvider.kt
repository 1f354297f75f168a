package providers

/** [javax.inject.Provider] under the name that these callers import. */
typealias DependencyProvider<T> = javax.inject.Provider<T>
