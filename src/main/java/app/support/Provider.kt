package app.support

/** javax.inject's Provider, under the name that the first commit's API providers import. */
typealias Provider<T> = javax.inject.Provider<T>
