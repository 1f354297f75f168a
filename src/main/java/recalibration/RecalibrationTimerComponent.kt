/*
 * Component that mirrors a tool's recalibration timer. When its source flow is collected, it reads
 * the recalibration state from the tool with LockCode.HIGH and copies that state into State.
 * Writes go through writeRecalibrationStateJob, which waits, writes and then mirrors the written
 * values on success. State starts disabled with zero values and takes its valid range from the
 * setting's metadata, and neither the read path nor the write path changes that range.
 */
package recalibration

import alertdialog.DialogResult
import app.device.command.RecalibrationReading
import result.Result as CommandResult
import capabilities.ToolCapabilities
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen4ModedTool
import component.BaseComponent
import delegates.writeJobDelegate
import device.connection.LockCode
import effects.ViewEffect
import firebase.FirebaseLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import scopes.ComponentCoroutineScope
import settings.SettingEntry

/**
 * viewEffectSender takes a builder of type ResourceProvider.(DialogResult) -> ViewEffect, which is
 * the type of ResourceStateFactory.instance.
 */
class RecalibrationTimerComponent(
    internal val coroutineScope: ComponentCoroutineScope,
    internal val firebase: FirebaseLogger,

    internal val tool: Gen4ModedTool<out ToolCapabilities>,
    internal val advancedSetting: SettingEntry.TimedSetting,
    internal val viewEffectSender: (ResourceProvider.(DialogResult) -> ViewEffect) -> Unit,
) : BaseComponent<RecalibrationTimerComponent.State>(State(
    enabled = false,
    recalibrationValue = 0,
    currentValue = 0,
    validRange = advancedSetting.metadata
)) {
    private val scope: CoroutineScope = coroutineScope

    internal var writeJob: Job? by writeJobDelegate()

    /**
     * The flow emits nothing; collecting it performs one read through updateStates.
     */
    override val sourceFlows: List<Flow<Any>> = listOf(flow { updateStates() })

    /** Writes [state] to the tool's timer ([writeRecalibrationStateJob]). */
    internal suspend fun writeRecalibrationTimer(state: RecalibrationReading) = writeRecalibrationStateJob(this, state)

    private suspend fun updateStates() {
        when (val result = tool.gen4Commands.readRecalibrationState(
            toolAddress = advancedSetting.toolAddress,
            codeToUse = LockCode.HIGH
        )) {
            is CommandResult.Success -> update {
                // enabled is derived from the read value: a recalibrationValue of 0 gives enabled
                // = false, and 3 gives true. validRange is kept by copy.
                copy(
                    enabled = result.value.recalibrationValue != 0,
                    recalibrationValue = result.value.recalibrationValue,
                    currentValue = result.value.currentValue,
                )
            }
            else -> {
                // A failed read leaves State unchanged and is only logged.
                if (Logger.isLoggable(5, null)) {
                    Logger.log(5, "Could not read TRM recalibration state", null)
                }
            }
        }
    }

    data class State(
        val enabled: Boolean,
        val recalibrationValue: Int,
        val currentValue: Int,
        val validRange: IntRange,
    ) {
        /** [validRange] and [currentValue] under the names that the timer's section reads. */
        val limitRange get() = toolvalue.ToolValueRange(validRange.first, validRange.last)
        val applicationCount get() = currentValue
    }
}
