package inject

import dagger.internal.InstanceFactory

/** Hands on one instance through a [Factory], as Dagger's InstanceFactory does. */
object FactoryProvider {
    fun <T : Any> provide(instance: T): Factory<T> = InstanceFactory.create(instance)
}
