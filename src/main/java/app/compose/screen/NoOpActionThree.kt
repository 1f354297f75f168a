package app.compose.screen

/**
 * A zero-argument callback object that does nothing when it is invoked.
 */
object NoOpActionThree : () -> Unit {
    override fun invoke() {

    }
}
