/*
 * When invoked as a no-argument callback, resets the mode in each slot of the view model's mode
 * manager to its default settings.
 */
package app.ui.security

import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.get
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel

internal class ApplyDefaultModeSettings(
    private val viewModel: EvnoRelViewModel,
) : () -> Unit {
    override fun invoke() {
        val manager = viewModel.toolModesManager
        for (slot in manager.getAllSlots()) {
            val mode = manager.get(slot)
            mode.applyDefaultSettings()
        }
    }
}
