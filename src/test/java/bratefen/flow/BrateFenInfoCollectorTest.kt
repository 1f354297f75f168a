package bratefen.flow

import com.ralvalia.onekey.openlink.connected.refactor.tool.BrateFenToolStateImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.bratefen.BrateFenComponent
import com.ralvalia.onekey.openlink.connected.refactor.tool.bratefen.BrateFenInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test

class BrateFenInfoCollectorTest {
    @Test
    fun theUnitsReportsReachTheComponentAndOnlyAChangedRateIsFlagged(): Unit = runBlocking {
        val toolState = BrateFenToolStateImpl()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val component = BrateFenComponent(toolState, scope)
        suspend fun awaitInfo(check: (BrateFenInfo) -> Boolean) = withTimeout(5_000) { component.info.first(check) }
        scope.launch { BrateFenInfoCollector(component).collectBrateFenInfo() }
        try {
            toolState.stateOfChargeValue.value = 80
            toolState.userAdjustableChargeRateValue.value = 500
            awaitInfo { it.batteryPercentage == 80 && it.adjustableChargeRate == 500 && it.chargeRateChanged }

            toolState.userAdjustableChargeRateValue.value = 1000
            awaitInfo { it.adjustableChargeRate == 1000 && !it.chargeRateChanged }

            toolState.userAdjustableChargeRateValue.value = 700
            awaitInfo { it.adjustableChargeRate == 700 && it.chargeRateChanged }
            toolState.userAdjustableChargeRateValue.value = null
            awaitInfo { it.adjustableChargeRate == null && !it.chargeRateChanged }
        } finally {
            scope.cancel()
        }
    }
}
