/*
 * Performs one recalibration write for a RecalibrationTimerComponent, using the same tool address
 * and lock code as the component's read.
 */
package recalibration

import app.device.command.RecalibrationReading
import result.Result as CommandResult
import device.connection.LockCode
import kotlinx.coroutines.delay
import logging.Logger
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Writes the state to the tool after a short delay and mirrors it in the component state on success.
internal suspend fun writeRecalibrationStateJob(
    component: RecalibrationTimerComponent,
    state: RecalibrationReading,
) {
    // delay is cancellable, so if the calling coroutine is cancelled within these 500 ms, the tool
    // is never written.
    delay(500.toDuration(DurationUnit.MILLISECONDS))
    when (val result = component.tool.gen4Commands.writeRecalibrationState(
        recalibrationState = state,
        toolAddress = component.advancedSetting.toolAddress,
        codeToUse = LockCode.HIGH
    )) {
        is CommandResult.Success -> component.update {
            // State is rebuilt from the values written while keeping validRange from the current
            // state. Writing a recalibrationValue of 0 sets enabled to false.
            RecalibrationTimerComponent.State(
                enabled = state.recalibrationValue != 0,
                recalibrationValue = state.recalibrationValue,
                currentValue = state.currentValue,
                validRange = validRange,
            )
        }
        else -> {
            if (Logger.isLoggable(5, null)) {
                Logger.log(5, "Could not write recalibration state: $state", null)
            }
        }
    }
}
