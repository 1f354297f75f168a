package provider

/** Dagger's [dagger.internal.Factory], under the name its implementers import. */
typealias Factory<T> = dagger.internal.Factory<T>
