/*
 * Callback that forwards the use-items service-date button click to the navigator.
 */
package app.ui.security

import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel

internal class UseItemsServiceDateClick(
    private val viewModel: EvnoRelViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.onUseItemsServiceDateButtonClicked()
    }
}
