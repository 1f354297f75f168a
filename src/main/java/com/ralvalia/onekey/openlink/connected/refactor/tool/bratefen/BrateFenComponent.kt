/*
 * Keeps a roll-on power supply's screen state as one immutable BrateFenInfo inside a state flow.
 * Each update method replaces one or two fields through copy, so observers always receive a whole
 * new snapshot rather than a partly changed one. Because a state flow passes on only values that
 * differ by equals, an update that sets a field to the value it already holds emits nothing.
 * Callers feed the component by calling its update methods, and the screen collects info.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.bratefen

import com.ralvalia.onekey.openlink.connected.refactor.tool.BrateFenToolState
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.BrateFenIndicatorStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The roll-on power supply's alert settings: whether its AC ports start on their own (null until known). */
interface BrateFenAlertComponent {
    fun acPortAutoStartEnabled(): Boolean?
}

/** What a roll-on power supply's screen shows of the unit, as [BrateFenComponent] holds it. */
data class BrateFenInfo(
    val mainPowerEnabled: Boolean = false,
    val acEnabled: Boolean = false,
    val usbEnabled: Boolean = false,
    val adjustableChargeRate: Int? = null,
    val chargeRateChanged: Boolean = false,
    val persistentChargeEnabled: Boolean = false,
    val batteryPercentage: Int? = null,
    val indicatorStatus: BrateFenIndicatorStatus = BrateFenIndicatorStatus.Unknown,
    val runtimeOrTimeUntilChargedValue: Int? = null,
    val powerOutputValue: Int? = null,
    val iconsDisplayedOnUnit: List<Int> = emptyList(),
    val acPortAutoStartEnabled: Boolean = false,
    val unitAcPortAutostartEnabled: Boolean = false,
)

/** A connected roll-on power supply's screen state, fed from its [toolState] in [scope]. */
class BrateFenComponent(
    val toolState: BrateFenToolState?,
    val scope: CoroutineScope,
    val alertComponent: BrateFenAlertComponent? = null,
) {
    /**
     * The mutable flow stays private, so only the update methods can change the state, and info
     * exposes it read-only.
     */
    private val _info = MutableStateFlow(BrateFenInfo())
    val info: StateFlow<BrateFenInfo> = _info.asStateFlow()

    /**
     * The update call retries its copy if another coroutine changed the value meanwhile, so two
     * fields updated at once from different coroutines do not overwrite each other.
     */
    fun updateMainPowerState(value: Boolean) = _info.update { it.copy(mainPowerEnabled = value) }
    fun updateAcEnabled(value: Boolean) = _info.update { it.copy(acEnabled = value) }
    fun updateUsbEnabled(value: Boolean) = _info.update { it.copy(usbEnabled = value) }
    /**
     * Passing null clears the rate back to unknown, as it is before the unit reports one.
     */
    fun updateAdjustableChargeRate(value: Int?) = _info.update { it.copy(adjustableChargeRate = value) }
    fun updateChargeRateChanged(value: Boolean) = _info.update { it.copy(chargeRateChanged = value) }
    fun updatePersistentChargeEnabled(value: Boolean) = _info.update { it.copy(persistentChargeEnabled = value) }
    fun updateBatteryPercentageValue(value: Int?) = _info.update { it.copy(batteryPercentage = value) }
    fun updateIndicatorStatus(value: BrateFenIndicatorStatus) = _info.update { it.copy(indicatorStatus = value) }
    fun updateRuntimeOrTimeUntilChargedValue(value: Int?) =
        _info.update { it.copy(runtimeOrTimeUntilChargedValue = value) }
    /**
     * The output and the icons lit on the unit change in one step, so observers never see a new
     * output paired with the old icons.
     */
    fun updatePowerOutputRate(value: Int?, icons: List<Int>) =
        _info.update { it.copy(powerOutputValue = value, iconsDisplayedOnUnit = icons) }
    /**
     * This sets acPortAutoStartEnabled, while setAcPortAutostartEnabled below sets the separate
     * field unitAcPortAutostartEnabled, and each holds its own value.
     */
    fun updateAcPortAutoStartEnabled(value: Boolean) = _info.update { it.copy(acPortAutoStartEnabled = value) }
    fun setAcPortAutostartEnabled(value: Boolean) = _info.update { it.copy(unitAcPortAutostartEnabled = value) }
}
