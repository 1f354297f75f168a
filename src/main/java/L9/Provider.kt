package L9

/**
 * javax.inject's Provider under the plain name that some generated factories of the first commit import.
 */
typealias Provider<T> = javax.inject.Provider<T>
