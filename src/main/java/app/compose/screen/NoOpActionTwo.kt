package app.compose.screen

/**
 * A zero-argument callback object that does nothing when it is invoked.
 */
object NoOpActionTwo : () -> Unit {
    override fun invoke() {

    }
}
