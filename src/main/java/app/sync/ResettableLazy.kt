package app.sync

/**
 * A lazy value that its [owner] drops when the tool disconnects ([BleDevice.onDisconnect]), so that
 * the next read makes it again: the tools' command sets, which belong to one connection.
 */
class ResettableLazy<out T>(private val initializer: () -> T) : Lazy<T> {
    private var cached: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            if (cached === UNSET) cached = initializer()
            return cached as T
        }

    override fun isInitialized(): Boolean = cached !== UNSET

    /** Drops the value; the next read makes it again. */
    fun reset() {
        cached = UNSET
    }

    private object UNSET
}

/** A [ResettableLazy] that [owner] resets on each disconnect. */
fun <T> resettableLazy(owner: BleDevice, initializer: () -> T): ResettableLazy<T> =
    ResettableLazy(initializer).also { owner.registerResettable(it) }

/** [resettableLazy] for the tool that makes it (`createLazyWithReset { ... }` in a tool class). */
fun <T> BleDevice.createLazyWithReset(initializer: () -> T): ResettableLazy<T> = resettableLazy(this, initializer)
