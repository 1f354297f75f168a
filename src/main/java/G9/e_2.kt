package G9

/** Dagger's InstanceFactory under the name that its callers import: it holds [a], made by the companion's [a]. */
class e_2<T>(@JvmField val a: T) : d_2<T> {
    override fun get(): T = a

    companion object {
        fun <T> a(instance: T): e_2<T> = e_2(instance)
    }
}
