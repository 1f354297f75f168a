/*
 * Pushes a battery view-model state into the battery info views each time it is invoked. The value
 * arrives untyped and is cast to BatteryViewModel.BatteryState, so any other type throws
 * ClassCastException. The binding is read from the lifecycle holder on every call, so the holder
 * must carry a bound layout before the first value arrives.
 */
package app.bindings

import viewmodel.BatteryViewModel

class BatteryInfoUpdater(
    private val bindings: BatteryLifecycleBindings
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = value as BatteryViewModel.BatteryState
        val binding = bindings.binding

        binding.titleText.text = state.title
        // The toggle is only written when its checked state differs from the state, so a repeated
        // state leaves it untouched.
        if (binding.toggle.isChecked != state.enabled)
            binding.toggle.isChecked = state.enabled
        binding.progressBar.isEnabled = state.enabled
        // A null progress is shown as 0 on the bar.
        binding.progressBar.progress = state.progress ?: 0
        binding.subtitleText.text = state.subtitle
        binding.primaryStatus.batteryStatus = state.primaryBatteryStatus
        binding.primaryStatus.voltageStatus = state.primaryVoltageStatus
        binding.primaryStatus.batteryTypeText = state.primaryTypeText
        binding.secondaryStatus.batteryStatus = state.secondaryBatteryStatus
        binding.secondaryStatus.voltageStatus = state.secondaryVoltageStatus
        binding.secondaryStatus.batteryTypeText = state.secondaryTypeText
    }
}
