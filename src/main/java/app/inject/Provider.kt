package app.inject

/** javax.inject's provider, under the name that the create-kit navigation's provider imports. */
typealias Provider<T> = javax.inject.Provider<T>
