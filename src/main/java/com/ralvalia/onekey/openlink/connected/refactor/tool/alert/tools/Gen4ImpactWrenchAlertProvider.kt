/*
 * Turns a Gen4 impact wrench's state into a list of alerts for the UI. It reads the tool over
 * high-priority commands: the data-logger usage status, a corruption flag, the app flags, an
 * application-limit counter and a tool-life status. getActiveToolAlerts builds a function from a
 * ViewEffect sender to the alert list, stores it in a state flow and returns it. The shared flow
 * replays the latest function and starts a fresh read for each new subscriber. Clear actions write
 * an "ignored" status back to the tool and rebuild the list, and the calibration buttons write a
 * new limit with a zeroed count.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools

import alertdialog.DialogButton
import alertdialog.DialogState
import alertdialog.DrawableConfig
import analytics.AnalyticsEvent
import analytics.FirebaseLogger
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.R
import com.ralvalia.onekey.openlink.connected.refactor.tool.BaseGen4ImpactWrenchTool
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.EvnoRelAlert
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.EvnoRelBlockingAlert
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.EvnoRelInfoAlert
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.ToolAlertProvider
import commands.UsageCount
import devices.textField
import effects.ViewEffect
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import priority.CommandPriority
import result.Result
import scope.CoroutineScope2
import settings.SettingId
import settings.SettingEntry
import app.ui.components.ColorPalette

/**
 * One provider serves one tool, and every command and text it uses comes from that tool and its
 * device.
 */
class Gen4ImpactWrenchAlertProvider(
    val tool: BaseGen4ImpactWrenchTool<*>,
    val resourceProvider: ResourceProvider,
    val coroutineScope: CoroutineScope2,
    val firebase: FirebaseLogger,
    val navigation: Gen4ImpactWrenchAlertNavigation,
) : ToolAlertProvider {

    /**
     * Starts as a function that returns an empty list, so a collector that arrives before the
     * first read completes sees no alerts rather than waiting.
     */
    private val activeToolAlertsState =
        MutableStateFlow<((ViewEffect) -> Unit) -> List<EvnoRelAlert>>({ emptyList() })

    /**
     * replay = 1 hands each collector the latest alert function, and WhileSubscribed stops sharing
     * when nobody collects. onSubscription runs for each new collector and re-reads the tool, and
     * the result reaches collectors through the state assignment inside getActiveToolAlerts.
     */
    override val activeToolAlerts: SharedFlow<((ViewEffect) -> Unit) -> List<EvnoRelAlert>> =
        activeToolAlertsState.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
            .onSubscription {
                getActiveToolAlerts()
            }

    /**
     * The first TimedSetting's first id is the application-limit counter. When there is none, the
     * limit is never read and onResetCalibrationCounter writes nothing.
     */
    private val calibrationSettingId: SettingId? =
        tool.toolData.advancedSettings.firstNotNullOfOrNull { setting -> setting as? SettingEntry.TimedSetting }
            ?.firstSetting
    /**
     * The first DualSetting's second id is the tool-life counter. When there is none, onClearEOL
     * and onClearNearEOL return without writing.
     */
    private val usageSettingId: SettingId? =
        tool.toolData.advancedSettings.firstNotNullOfOrNull { setting -> setting as? SettingEntry.DualSetting }
            ?.secondSetting

    /**
     * Each getter builds its alert on first use and then returns the cached one, so the device
     * name baked into the text is the one current at that first call.
     */
    internal fun getSensorMalfunctionAlert(): EvnoRelInfoAlert = sensorMalfunctionAlert.value
    internal fun getDataLoggerAlmostFull(): EvnoRelInfoAlert = dataLoggerAlmostFullAlert.value
    internal fun getDataLoggerFullAlert(): EvnoRelInfoAlert = dataLoggerFullAlert.value
    internal fun getApplicationsNotRecordedAlert(): EvnoRelInfoAlert =
        applicationsNotRecordedAlert.value

    internal fun getNearEndOfLife(): EvnoRelInfoAlert = nearEndOfLifeAlert.value
    internal fun getNearEndOfLifePersistent(): EvnoRelInfoAlert =
        nearEndOfLifePersistentAlert.value

    internal fun getEndOfLife(): EvnoRelInfoAlert = endOfLifeAlert.value
    internal fun getEndOfLifePersistent(): EvnoRelInfoAlert = endOfLifePersistentAlert.value

    internal fun getDataLoggerCorruptionAlert(): EvnoRelInfoAlert =
        dataLoggerCorruptionAlert.value

    /**
     * The reads run one after another in the caller's coroutine, and the alert list is rebuilt
     * from scratch on every call.
     */
    override suspend fun getActiveToolAlerts(): ((ViewEffect) -> Unit) -> List<EvnoRelAlert> {
        val usageStatus = UsageStatus.forValue(
            tool.gen4Commands.readUsageStatus(CommandPriority.HIGH),
        ).orDefault()
        val corruptionResult = tool.gen4Commands.readCorruption(CommandPriority.HIGH)
        // A failed corruption read counts as no corruption, so no corruption alert is shown.
        val corruption = if (corruptionResult is Result.Success) corruptionResult.value else false
        val appFlags = tool.gen4Commands.readAppFlags(CommandPriority.HIGH)
        // Any of the lower six flag bits reports a sensor malfunction.
        val hasAppFlagAlert = ((if (appFlags is Result.Success) appFlags.value else 0) and 0x3f) != 0
        // Only an enabled limit that has been reached asks for verification.
        val mechCount = calibrationSettingId?.let { settingId ->
            tool.gen4Commands.readUsageCount(settingId, CommandPriority.HIGH)
        }?.successOrNull()?.value?.takeIf { count ->
            count.threshold != 0 && count.count >= count.threshold
        }
        // Tool life has its own per-setting status, separate from the data-logger status read
        // above.
        val toolUsage = usageSettingId?.let { settingId ->
            UsageStatus.forValue(tool.gen4Commands.readUsageCountFor(settingId, CommandPriority.HIGH))
        }.orDefault()

        // The list is built only when the UI calls the function with its ViewEffect sender, which
        // is needed only by the calibration dialog's navigation button. The list order is fixed:
        // malfunction, corruption, data logger, tool life, then the limit dialog. listOfNotNull
        // drops absent entries, so a tool with no problems yields an empty list.
        val alertList: ((ViewEffect) -> Unit) -> List<EvnoRelAlert> = { viewEffectSender ->
            listOfNotNull(
                if (hasAppFlagAlert) getSensorMalfunctionAlert() else null,
                if (corruption) getDataLoggerCorruptionAlert() else null,
                when (usageStatus) {
                    // A cleared warning hides the data-logger alert entirely, while a cleared Full
                    // still leaves a non-clearable alert in place.
                    UsageStatus.NoError, UsageStatus.WarnIgnored -> null
                    UsageStatus.Warn -> getDataLoggerAlmostFull()
                    UsageStatus.Full -> getDataLoggerFullAlert()
                    UsageStatus.FullIgnored -> getApplicationsNotRecordedAlert()
                },
                when (toolUsage) {
                    // For tool life, both ignored states still show an alert, only without the
                    // clear action.
                    UsageStatus.NoError -> null
                    UsageStatus.Warn -> getNearEndOfLife()
                    UsageStatus.WarnIgnored -> getNearEndOfLifePersistent()
                    UsageStatus.Full -> getEndOfLife()
                    UsageStatus.FullIgnored -> getEndOfLifePersistent()
                },
                mechCount?.let { usage ->
                    verifyCalibrationAlert(threshold = usage.threshold, viewEffectSender = viewEffectSender)
                },
            )
        }
        // Stored before returning, so flow collectors and the direct caller receive the same
        // function.
        activeToolAlertsState.value = alertList
        return alertList
    }

    /**
     * Builds the blocking dialog shown when the application limit is reached. Its buttons all zero
     * the count and differ only in the limit they write and in what follows the write.
     */
    internal fun verifyCalibrationAlert(
        threshold: Int,
        viewEffectSender: (ViewEffect) -> Unit,
    ): EvnoRelBlockingAlert {
        val title = resourceProvider.getString(R.string.application_limit_reached)
        // The limit is formatted with the default locale's grouping, so 1500 becomes "1,500" in a
        // US locale.
        val message = resourceProvider.getString(
            R.string.x_has_completed_x_torque_sense_applications,
            deviceName,
            NumberFormat.getNumberInstance().format(threshold),
        )
        // Keeps the same limit and restarts the count from zero.
        val button1 = DialogButton(
            text = resourceProvider.getString(
                R.string.reset_application_limit,
            ),
            onClick = { onResetCalibrationCounter(newRecalibrationCount = threshold) { } },
        )
        val button2 = DialogButton(
            text = resourceProvider.getString(
                R.string.reset_and_edit_application_limit,
            ),
            onClick = {
                onResetCalibrationCounter(newRecalibrationCount = threshold) {
                    // Navigation happens only after the write has been issued, because onDone runs
                    // at the end of the launched coroutine.
                    viewEffectSender(navigation.navigateToApplicationLimits())
                }
            },
        )
        // Writing a limit of 0 disables the check, since getActiveToolAlerts ignores a zero
        // threshold.
        val button3 = DialogButton(
            text = resourceProvider.getString(
                R.string.disable_application_limit,
            ),
            textColor = ColorPalette.paletteColor20,
            onClick = { onResetCalibrationCounter(newRecalibrationCount = 0) { } },
        )
        val buttons = listOf(button1, button2, button3)
        val dialogIcon = DrawableConfig(
            drawableId = R.drawable.ic_calendar_alert,
            tint = ColorPalette.paletteColor20,
        )
        val dialog =
            DialogState(
                title = title,
                body = message,
                buttons = buttons,
                layout = DialogState.Layout.VERTICAL,
                evenButtons = false,
                linkifyMessage = true,
                titleDrawable = dialogIcon,
            )
        return EvnoRelBlockingAlert(dialog = dialog)
    }

    /**
     * Returns the launched Job, and callers here ignore it. The write's result is not checked, so
     * onDone runs whatever the write returned, and the alert list is not refreshed here.
     */
    internal fun onResetCalibrationCounter(newRecalibrationCount: Int, onDone: () -> Unit) =
        coroutineScope.launch {
            // Without a calibration setting, nothing is written and onDone is not called either.
            val settingId = calibrationSettingId ?: return@launch
            tool.gen4Commands.writeCalibrationCount(
                UsageCount(
                    threshold = newRecalibrationCount,
                    count = 0,
                ),
                settingId,
                CommandPriority.HIGH,
            )
            // Only disabling the limit is logged; resets that keep a limit send no event.
            if (newRecalibrationCount == 0) {
                firebase.log(
                    AnalyticsEvent.EvnoRel.ApplicationLimit.Disabled(tool.device.textField),
                )
            }
            onDone()
        }

    /**
     * Marks the near-full warning as seen on the tool, then re-reads so the almost-full alert
     * drops out of the list.
     */
    internal suspend fun onClearDataLoggerWarn() {
        val status = UsageStatus.WarnIgnored
        tool.gen4Commands.writeUsageStatus(status.value, CommandPriority.HIGH)
        getActiveToolAlerts()
    }

    /**
     * After this write, the next build shows applicationsNotRecordedAlert instead of the clearable
     * full alert.
     */
    internal suspend fun onClearDataLoggerFull() {
        val status = UsageStatus.FullIgnored
        tool.gen4Commands.writeUsageStatus(status.value, CommandPriority.HIGH)
        getActiveToolAlerts()
    }

    /**
     * After this write, the tool-life alert becomes endOfLifePersistentAlert, which has no clear
     * action.
     */
    internal suspend fun onClearEOL() {
        val settingId = usageSettingId ?: return
        val status = UsageStatus.FullIgnored
        tool.gen4Commands.writeUsageStatusFor(settingId, status.value, CommandPriority.HIGH)
        getActiveToolAlerts()
    }

    /**
     * After this write, the tool-life alert becomes nearEndOfLifePersistentAlert.
     */
    internal suspend fun onClearNearEOL() {
        val settingId = usageSettingId ?: return
        val status = UsageStatus.WarnIgnored
        tool.gen4Commands.writeUsageStatusFor(settingId, status.value, CommandPriority.HIGH)
        getActiveToolAlerts()
    }

    /**
     * Uses Kotlin's default synchronized lazy, so each alert is built at most once even if the
     * getters race.
     */
    private inline fun <T> resourceLazy(crossinline block: (ResourceProvider) -> T): Lazy<T> =
        lazy { block(resourceProvider) }

    /**
     * Wraps a suspend action as a plain callback, and each call launches a new coroutine on the
     * provider's scope.
     */
    private fun launchAction(action: suspend CoroutineScope.() -> Unit): () -> Unit = {
        coroutineScope.launch(block = action)
    }

    private val sensorMalfunctionAlert =
        resourceLazy { resourceProvider ->
            EvnoRelInfoAlert(
                title = resourceProvider.getString(R.string.tool_needs_service),
                message =
                    resourceProvider.getString(
                        R.string.x_has_detected_a_sensor_malfunction,
                        deviceName,
                    ),
                dismissible = true,
            )
        }

    /**
     * The clearable variant shown while the data-logger status is Warn.
     */
    private val dataLoggerAlmostFullAlert =
        resourceLazy { resourceProvider ->
            EvnoRelInfoAlert(
                title = resourceProvider.getString(R.string.tool_almost_full),
                message =
                    resourceProvider.getString(
                        R.string.memory_is_95_percent_full_on_your_x,
                        deviceName,
                    ),
                onClear = launchAction { onClearDataLoggerWarn() },
                showClearAction = true,
                dismissible = true,
            )
        }

    private val dataLoggerFullAlert =
        resourceLazy { resourceProvider ->
            EvnoRelInfoAlert(
                title = resourceProvider.getString(R.string.tool_needs_service),
                message =
                    resourceProvider.getString(
                        R.string.memory_is_100_percent_full_on_your_x,
                        deviceName,
                    ),
                onClear = launchAction { onClearDataLoggerFull() },
                showClearAction = true,
                dismissible = true,
            )
        }

    /**
     * Has no onClear, so once Full has been ignored this alert stays until the tool's status
     * changes.
     */
    private val applicationsNotRecordedAlert =
        resourceLazy { resourceProvider ->
            EvnoRelInfoAlert(
                title = resourceProvider.getString(R.string.tool_needs_service),
                message =
                    resourceProvider.getString(
                        R.string.memory_is_100_percent_full_on_your_x_noclear,
                        deviceName,
                    ),
                dismissible = true,
            )
        }

    /**
     * The clearable variant shown while the tool-life status is Warn.
     */
    private val nearEndOfLifeAlert =
        resourceLazy { resourceProvider ->
            EvnoRelInfoAlert(
                title = resourceProvider.getString(R.string.tool_nearing_end_of_life),
                message =
                    resourceProvider.getString(
                        R.string.x_is_estimated_to_be_nearing_the_end_of_its_life,
                        deviceName,
                    ),
                onClear = launchAction { onClearNearEOL() },
                showClearAction = true,
                dismissible = true,
            )
        }

    private val nearEndOfLifePersistentAlert =
        resourceLazy { resourceProvider ->
            EvnoRelInfoAlert(
                title = resourceProvider.getString(R.string.tool_nearing_end_of_life),
                message =
                    resourceProvider.getString(
                        R.string.x_is_estimated_to_be_nearing_the_end_of_its_life_noclear,
                        deviceName,
                    ),
                dismissible = true,
            )
        }

    /**
     * Its clear action writes FullIgnored for the tool-life setting.
     */
    private val endOfLifeAlert =
        resourceLazy { resourceProvider ->
            EvnoRelInfoAlert(
                title = resourceProvider.getString(R.string.tool_nearing_end_of_life),
                message =
                    resourceProvider.getString(
                        R.string.x_is_estimated_to_be_nearing_the_end_of_its_life,
                        deviceName,
                    ),
                onClear = launchAction { onClearEOL() },
                showClearAction = true,
                dismissible = true,
            )
        }

    private val endOfLifePersistentAlert =
        resourceLazy { resourceProvider ->
            EvnoRelInfoAlert(
                title = resourceProvider.getString(R.string.tool_nearing_end_of_life),
                message =
                    resourceProvider.getString(
                        R.string.x_is_estimated_to_be_nearing_the_end_of_its_life_noclear,
                        deviceName,
                    ),
                dismissible = true,
            )
        }

    private val dataLoggerCorruptionAlert =
        resourceLazy { resourceProvider ->
            EvnoRelInfoAlert(
                title = resourceProvider.getString(R.string.tool_needs_service),
                message =
                    resourceProvider.getString(R.string.corruption_has_occured_to_the_data_logger),
                dismissible = true,
            )
        }

    /**
     * Lets callers create one provider per tool without passing the other dependencies themselves.
     */
    fun interface Factory {
        fun create(tool: BaseGen4ImpactWrenchTool<*>): Gen4ImpactWrenchAlertProvider
    }

    /**
     * Recomputed on every access, in this order: custom name, then detail name, then the device
     * text field, then the generic "tool" string.
     */
    val deviceName: String
        get() = tool.device.let { device ->
            device.toolDetails?.customName ?: device.toolDetails?.name
        } ?: tool.device.textField ?: resourceProvider.getString(R.string.tool)
}
