package G9

/**
 * Dagger's factory under the plain name that some generated factories of the first commit import.
 */
typealias Factory<T> = dagger.internal.Factory<T>
