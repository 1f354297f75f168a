package G9

/**
 * Dagger's [dagger.internal.Factory] under the name its implementers import: an interface, not a type alias, so
 * that the generated Java factories, which name it, see it.
 */
fun interface d_2<T> : dagger.internal.Factory<T>
