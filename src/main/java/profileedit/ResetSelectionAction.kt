/*
 * Callback that clears the pending selection and the view's text, stores a rebuilt summary for the
 * selected mode when a current one exists, and sends a reset view effect.
 */
package profileedit

import modesummary.ModeSummary

class ResetSelectionAction(private val viewModel: ProfileEditViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.pendingSelection = null
        viewModel.view.text = ""
        viewModel.currentModeSummary()?.let { summary ->
            val nonGlobalSetups = summary.setups.values.toList()
            // Rebuild the summary with the second value reset to 0
            viewModel.tool.modeState.update(
                address = viewModel.selectedMode,
                modeSummary = ModeSummary(summary.mode, 0, summary.modeIndex, nonGlobalSetups)
            )
        }
        // Sent even when no current summary exists.
        viewModel.sendViewEffect(viewModel.effects.reset())
    }
}
