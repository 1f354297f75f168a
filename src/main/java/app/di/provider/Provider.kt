package app.di.provider

/** javax.inject's provider, under the name that the add-item form's navigator factory imports. */
typealias Provider<T> = javax.inject.Provider<T>
