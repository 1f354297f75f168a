package L9

/**
 * javax.inject's Provider under the plain name that some generated factories import.
 */
typealias Provider<T> = javax.inject.Provider<T>
