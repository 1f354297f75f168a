package slider

/** Hands on one instance through a [Factory], as Dagger's InstanceFactory does; [Provided.instance] reads it back. */
object FactoryProvider {
    fun <T : Any> provide(instance: T) = Provided(instance)

    class Provided<T : Any>(val instance: T) : Factory<T> {
        override fun get(): T = instance
    }
}
