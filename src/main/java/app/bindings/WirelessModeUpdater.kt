/*
 * Shows the wireless-mode container when the Boolean value is false and hides it when true,
 * because the value names the hidden state rather than visibility.
 */
package app.bindings

import databinding.CutSettingsBinding
import observers.StatusBinder

class WirelessModeUpdater(
    private val binding: CutSettingsBinding
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val hidden = value as Boolean
        val wirelessContainer = binding.wirelessModeContainer
        StatusBinder.setVisible(wirelessContainer, !hidden)
    }
}
