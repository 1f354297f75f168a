package ha

/** A Kotlin class reference, under the name that the navigations give it. */
typealias d_2<T> = kotlin.reflect.KClass<T>
