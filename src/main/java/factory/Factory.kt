package factory

/**
 * Dagger's factory under the plain name that some providers of the first commit import.
 */
typealias Factory<T> = dagger.internal.Factory<T>
