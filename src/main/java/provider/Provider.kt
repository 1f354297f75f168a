package provider

/** javax.inject's Provider, under the name its users import. */
typealias Provider<T> = javax.inject.Provider<T>
