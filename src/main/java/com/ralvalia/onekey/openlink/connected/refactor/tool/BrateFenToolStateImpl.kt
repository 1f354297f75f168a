/*
 * Holds the observable state of a BrateFen tool as MutableStateFlows, one per reading, so the tool
 * can push new values and observers always see the latest one. Every flow starts in a neutral
 * state: the switches are off, the numeric readings are null and the indicator is Unknown.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.BrateFenIconAndFaultInfo
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.BrateFenIndicatorStatus

import kotlinx.coroutines.flow.MutableStateFlow

class BrateFenToolStateImpl : BrateFenToolState {

    override val powerEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val acEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val usbEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Nullable, so an unset value stays distinguishable from a real reading of zero.
     */
    override val userAdjustableChargeRateValue: MutableStateFlow<Int?> = MutableStateFlow(null)
    override val persistentUserAdjustableChargeEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val stateOfChargeValue: MutableStateFlow<Int?> = MutableStateFlow(null)
    override val runtimeOrTimeUntilChargedIndicatorStatus: MutableStateFlow<BrateFenIndicatorStatus> =
        MutableStateFlow(BrateFenIndicatorStatus.Unknown)
    override val runtimeOrTimeUntilChargedValue: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * Starts with no icon, no fault codes or water data, and every fault flag false; isReadyForUse
     * is also false, so the tool reads as not ready until an update arrives.
     */
    override val brateFenIconAndFaultInfo: MutableStateFlow<BrateFenIconAndFaultInfo> =
        MutableStateFlow(
            BrateFenIconAndFaultInfo(
            icon = null,
            currentFaultCodes = null,
            historicalFaultCodes = null,
            waterData = null,
            updatedDate = null,
            isWaterInPowerCable = false,
            hasTemperatureFault = false,
            hasConnectionStatusFault = false,
            sspStatus = null,
            isReadyForUse = false
        )
        )
}
