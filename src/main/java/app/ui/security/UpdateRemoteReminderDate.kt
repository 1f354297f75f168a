/*
 * Callback that asks the navigator to set the remote reminder date value to the selected date.
 */
package app.ui.security

import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel

internal class UpdateRemoteReminderDate(
    private val viewModel: EvnoRelViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.updateRemoteReminderDateValueToSelectedDate()
    }
}
