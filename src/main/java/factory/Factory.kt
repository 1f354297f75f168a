package factory

/**
 * Dagger's factory under the plain name that some providers import.
 */
typealias Factory<T> = dagger.internal.Factory<T>
