package L9

/**
 * javax.inject's Provider under the name that the generated factories give it.
 */
typealias a_2<T> = javax.inject.Provider<T>
