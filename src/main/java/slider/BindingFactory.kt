package slider

/** Dagger's [dagger.internal.Factory], under the name some screen factories implement. */
typealias BindingFactory<T> = dagger.internal.Factory<T>

/** Dagger's [dagger.internal.InstanceFactory]: a factory that hands out one given instance. */
typealias InstanceBinding<T> = dagger.internal.InstanceFactory<T>
