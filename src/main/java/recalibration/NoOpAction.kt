package recalibration

/**
 * Shared do-nothing callback; use instance rather than creating new ones.
 */
internal class NoOpAction : () -> Unit {
    override operator fun invoke() = Unit

    /** The class named as a value (`onClick = NoOpAction`) does nothing as well. */
    companion object : () -> Unit {
        val instance = NoOpAction()

        override fun invoke() = Unit
    }
}
