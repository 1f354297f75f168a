package G9

/** Dagger's [dagger.internal.Factory], under the name its implementers import. */
typealias d_2<T> = dagger.internal.Factory<T>
