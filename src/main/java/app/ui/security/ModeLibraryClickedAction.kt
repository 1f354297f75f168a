/*
 * On click, starts background work that ensures a profile exists for the tool's product id, then
 * emits an effect built from the screen state.
 */
package app.ui.security

import kotlinx.coroutines.launch
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel

internal class ModeLibraryClickedAction(
    private val viewModel: EvnoRelViewModel,
) : () -> Unit {
    override fun invoke() {
        // Profile work starts only when connected, but the effect is emitted either way and does
        // not wait for that work.
        if (viewModel.connectionState.connected) {
            viewModel.getCoroutineScope().launch {
                viewModel.profilesDao.ensureProfileFor(viewModel.baselineTool.getDevice().productId)
            }
        }
        viewModel.effect(viewModel.screenState.toEffect())
    }
}
