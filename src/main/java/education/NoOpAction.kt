package education

/**
 * No-op action
 */
object NoOpAction : () -> Unit {
    /**
     * Does nothing; used as the back handler so back presses have no effect.
     */
    override fun invoke() {
        // Empty implementation
    }
}
