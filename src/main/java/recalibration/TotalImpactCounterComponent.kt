/*
 * Holds the total impact counter state for one tool: the current count read from the tool, and the
 * maximum taken from advancedSetting.count. The single source flow reads the value once when
 * collected and emits nothing. A successful read replaces currentValue, while any other result is
 * only logged at level 5 and keeps the previous value, which starts at 0.
 */
package recalibration

import alertdialog.DialogState
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen4ModedTool
import component.BaseComponent
import effect.ViewEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger2
import device.connection.LockCode
import result.Result
import settings.SettingEntry

class TotalImpactCounterComponent(
    private val tool: Gen4ModedTool<*>,
    val advancedSetting: SettingEntry.DualSetting,
    val viewEffectSender: (ResourceProvider.(DialogState) -> ViewEffect) -> Unit
) : BaseComponent<TotalImpactCounterComponent.State>(
    State(
        currentValue = 0,
        maxValue = advancedSetting.count
    )
) {
    data class State(val currentValue: Int, val maxValue: Int)

    override val sourceFlows: List<Flow<Any?>> = listOf(
        flow<Unit> {
            updateValues()
        }
    )

    private suspend fun updateValues() {
        // Reads the entry named by advancedSetting.first with LockCode.HIGH; the success value
        // must be a Number, or the cast throws ClassCastException, and toInt truncates, so 12.9
        // becomes 12.
        when (val result = tool.gen4Commands.readValue(advancedSetting.first, LockCode.HIGH)) {
            is Result.Success -> {
                update { copy(currentValue = (result.value as Number).toInt()) }
            }
            is Result.Failure -> {
                if (Logger2.isLoggable(5, null)) {
                    Logger2.log(5, "Could not read total impact counter value", null)
                }
            }
            is Result.Error -> {
                if (Logger2.isLoggable(5, null)) {
                    Logger2.log(5, "Could not read total impact counter value", null)
                }
            }
            else -> {
                if (Logger2.isLoggable(5, null)) {
                    Logger2.log(5, "Could not read total impact counter value", null)
                }
            }
        }
    }
}
