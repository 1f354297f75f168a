package providers

/** [javax.inject.Provider] under the name some screen factories take. */
typealias ValueProvider<T> = javax.inject.Provider<T>
