package G9

/**
 * Dagger's factory under the name that the generated factories of the first commit give it.
 */
typealias d_2<T> = dagger.internal.Factory<T>
