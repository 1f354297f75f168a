package G9

/**
 * Dagger's factory under the plain name that some generated factories import.
 */
typealias Factory<T> = dagger.internal.Factory<T>
