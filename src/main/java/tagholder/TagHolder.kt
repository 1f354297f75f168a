package tagholder

/** A dialog's tag, made once from its config. */
class TagHolder<T>(private val t: T) {
    fun getT(): T = t
}
