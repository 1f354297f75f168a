/*
 * Callback that reloads the view model's tool each time it is invoked.
 */
package app.ui.security

import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel

class RefreshLambda internal constructor(
    private val viewModel: EvnoRelViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadTool()
    }
}
