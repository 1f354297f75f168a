package factories

import holders.ValueHolder

/** Makes the [ValueHolder]s of values made on their first read. */
object HolderFactory {
    fun create(initializer: () -> Any) = ValueHolder(initializer)
}
