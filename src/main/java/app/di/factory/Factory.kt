package app.di.factory

/** Dagger's factory, under the name that the add-item form's navigator factory imports. */
typealias Factory<T> = dagger.internal.Factory<T>
