package recalibration

/**
 * Shared do-nothing callback; use instance rather than creating new ones.
 */
internal class NoOpAction : () -> Unit {
    override operator fun invoke() = Unit

    companion object {
        val instance = NoOpAction()
    }
}
