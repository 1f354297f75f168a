package app.support

/** Dagger's [dagger.internal.Factory], under the name that the project/job details' navigator provider imports. */
typealias Factory<T> = dagger.internal.Factory<T>
