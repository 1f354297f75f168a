package app.di

/** Dagger's factory and javax.inject's provider, under the names some generated factories import. */
typealias Factory<T> = dagger.internal.Factory<T>

typealias Provider<T> = javax.inject.Provider<T>
