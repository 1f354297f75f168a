package education

/**
 * Retry action implementation
 */
class RetryAction(
    private val viewModel: Navigator
) : () -> Unit {
    /**
     * Resets the connection first, then replaces the navigator's screen state.
     */
    override fun invoke() {
        viewModel.connection.reset()
        viewModel.setState(MaterialScreenState(2, null))
    }
}
