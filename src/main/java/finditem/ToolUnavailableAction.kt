package finditem

/** The unavailable tool's dialog button: it closes the find-item screen, back to where the tool can be synced again. */
class ToolUnavailableAction(private val viewModel: FindItemViewModel) : () -> Unit {
    override fun invoke() = viewModel.onBackPressed()
}
