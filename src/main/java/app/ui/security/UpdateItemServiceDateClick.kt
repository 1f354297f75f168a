/*
 * Click handler that emits a text message with null text, then tells the navigator the
 * update-service-date button was clicked.
 */
package app.ui.security

import effects.LoadState
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel

internal class UpdateItemServiceDateClick(
    private val viewModel: EvnoRelViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.effect(LoadState.TextMessage(null))
        viewModel.navigator.onUpdateItemServiceDateButtonClicked()
    }
}
