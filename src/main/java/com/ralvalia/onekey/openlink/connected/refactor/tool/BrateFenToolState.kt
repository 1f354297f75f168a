package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.BrateFenIconAndFaultInfo
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.BrateFenIndicatorStatus
import kotlinx.coroutines.flow.MutableStateFlow

/** The live state of a roll-on power supply: its outputs, charge rate, charge, runtime and faults as it reports them. */
interface BrateFenToolState {
    val powerEnabledState: MutableStateFlow<Boolean>
    val acEnabledState: MutableStateFlow<Boolean>
    val usbEnabledState: MutableStateFlow<Boolean>
    val userAdjustableChargeRateValue: MutableStateFlow<Int?>
    val persistentUserAdjustableChargeEnabled: MutableStateFlow<Boolean>
    val stateOfChargeValue: MutableStateFlow<Int?>
    val runtimeOrTimeUntilChargedIndicatorStatus: MutableStateFlow<BrateFenIndicatorStatus>
    val runtimeOrTimeUntilChargedValue: MutableStateFlow<Int?>
    val brateFenIconAndFaultInfo: MutableStateFlow<BrateFenIconAndFaultInfo>
}
