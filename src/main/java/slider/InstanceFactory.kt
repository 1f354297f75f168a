package slider

/** Dagger's [dagger.internal.Factory], under the name that the upload dialog's factory implements. */
typealias InstanceFactory<T> = dagger.internal.Factory<T>
