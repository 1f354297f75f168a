package app.di

/** A value got when it is needed. */
typealias Dependency<T> = javax.inject.Provider<T>
