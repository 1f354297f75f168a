/*
 * Mirrors each device state flow from the component's tool state into the component's matching
 * update call, so the component's fields follow the device. The single method wraps every flow in
 * an onEach side effect, merges them with combineInScope, shares the result in the component's
 * scope and collects it, so the updates run only while that collection is active.
 */
package bratefen.flow

import com.ralvalia.onekey.openlink.connected.refactor.tool.bratefen.BrateFenComponent
import com.ralvalia.onekey.openlink.connected.refactor.tool.bratefen.ext.AdjustableChargeRate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import xi.asSharedFlow
import xi.combineInScope

/**
 * [collectBrateFenInfo] 수집기
 */
class BrateFenInfoCollector(
    private val component: BrateFenComponent
) {
    suspend fun collectBrateFenInfo() {
        // When toolState is null nothing is collected and the method returns at once.
        component.toolState?.apply {
            combineInScope(
                listOf(
                    powerEnabledState.onEach { value ->
                        component.updateMainPowerState(value)
                    },
                    acEnabledState.onEach { value ->
                        component.updateAcEnabled(value)
                    },
                    usbEnabledState.onEach { value ->
                        component.updateUsbEnabled(value)
                    },
                    userAdjustableChargeRateValue.onEach { value ->
                        component.updateAdjustableChargeRate(value)
                        // The changed flag is true only for a non-null rate that differs from
                        // Watts1000's value; for example, null gives false, Watts1000's value
                        // gives false and any other rate gives true.
                        component.updateChargeRateChanged(
                            value != AdjustableChargeRate.Watts1000.value && value != null
                        )
                    },
                    persistentUserAdjustableChargeEnabled.onEach { value ->
                        component.updatePersistentChargeEnabled(value)
                    },
                    stateOfChargeValue.onEach { value ->
                        component.updateBatteryPercentageValue(value)
                    },
                    runtimeOrTimeUntilChargedIndicatorStatus.onEach { value ->
                        component.updateIndicatorStatus(value)
                    },
                    runtimeOrTimeUntilChargedValue.onEach { value ->
                        component.updateRuntimeOrTimeUntilChargedValue(value)
                    },
                    brateFenIconAndFaultInfo.onEach { value ->
                        component.updatePowerOutputRate(value.powerOutputValue, value.iconsDisplayedOnUnitList ?: emptyList())
                        // This value is read from alertComponent on every icon and fault emission
                        // rather than taken from the emitted value, and it falls back to false
                        // when alertComponent or its result is null.
                        component.updateAcPortAutoStartEnabled(
                            component.alertComponent?.acPortAutoStartEnabled() ?: false
                        )
                        // The emitted value's own autostart flag goes to a separate setter, called
                        // after the update that uses the alert component's value.
                        component.setAcPortAutostartEnabled(value.acPortAutostartEnabled)
                    }
                )
            ).asSharedFlow(component.scope).collect()
        }
    }
}
