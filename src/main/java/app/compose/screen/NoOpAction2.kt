package app.compose.screen

/**
 * A zero-argument callback object that does nothing when it is invoked.
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() {

    }
}
