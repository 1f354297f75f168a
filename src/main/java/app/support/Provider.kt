package app.support

/** javax.inject's Provider, under the name that the API providers import. */
typealias Provider<T> = javax.inject.Provider<T>
