/*
 * Draws the recalibration timer settings as a table: a toggle that turns the timer on or off and,
 * while it is on, a limit picker and a row comparing applications against the limit. The
 * component's state is collected and seeds local Compose copies of the enabled flag and the limit,
 * so user input shows at once. Each user change updates the local copy, may log an analytics
 * event, and launches a write of a DeviceCommand on the component's coroutine scope. Each launched
 * job is stored in component.writeJob, replacing the previous reference.
 */
package recalibration.timer

import analytics.AnalyticsEvent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.ralvalia.onekey.R
import designsystem.Table
import kotlinx.coroutines.launch
import recalibration.RecalibrationTimerComponent
import recalibration.ResourceStateFactory
import rows.ToggleButtonContainer
import rows.ValueRow
import toolsettings.DeviceCommand
import toolvalue.ToolValuePicker
import app.support.AppUtils
import viewstate.collectState

@Composable
fun recalibrationTimerSection(component: RecalibrationTimerComponent) {
    val state: RecalibrationTimerComponent.State = collectState(component)

    Table(
        title = stringResource(R.string.recalibration_timer_header_title),
        testTag = "recalibration_timer_header"
    ) {
        // Keyed on state.enabled, so a newly emitted enabled value from the component recreates
        // the local flag, while a user tap changes it before any write finishes.
        val isRecalibrationToggled = remember(state.enabled) { mutableStateOf(state.enabled) }
        // Keyed on the emitted recalibrationValue in the same way, so the picker follows the
        // stored limit whenever the component reports a new one.
        val currentLimit = remember(state.recalibrationValue) { mutableStateOf(state.recalibrationValue) }

        ToggleButtonContainer(
            title = stringResource(R.string.recalibration_timer_header_title),
            testTag = "recalibration_timer_toggle_button",
            titleTestTag = "recalibration_timer_title",
            checked = isRecalibrationToggled.value,
            onCheckedChange = {
                isRecalibrationToggled.value = it

                val tool = component.tool
                val firebase = component.firebase
                val stateFlow = component.stateFlow

                val isSwitchToggledOn = it

                val command: DeviceCommand

                if (isSwitchToggledOn) {
                    // Turning the timer on writes the advanced setting's default value, not the
                    // limit that was last picked.
                    val value = component.advancedSetting.defaultValue
                    // Reads the live stateFlow value at tap time rather than the collected
                    // snapshot, so LimitSet is logged only on a real change from disabled to
                    // enabled.
                    if (!stateFlow.value.enabled) {
                        firebase.logEvent(
                            AnalyticsEvent.Tool.RecalibrationTimer.LimitSet(value, AppUtils.getTextField(tool.device))
                        )
                    }
                    command = DeviceCommand(value, 0)
                } else {
                    // Mirrors the enable branch: Disabled is logged only if the stored state is
                    // still enabled when the switch goes off.
                    if (stateFlow.value.enabled) {
                        firebase.logEvent(
                            AnalyticsEvent.Tool.RecalibrationTimer.Disabled(AppUtils.getTextField(tool.device))
                        )
                    }

                    command = DeviceCommand.DISABLED
                }

                component.writeJob = component.coroutineScope.launch {
                    // The write runs outside composition, and the job reference held in writeJob
                    // is overwritten by each new tap or pick without being cancelled here.
                    component.writeRecalibrationTimer(command)
                }
            },
            infoButton = {
                IconButton(
                    onClick = { component.viewEffectSender(ResourceStateFactory.instance) },
                    modifier = Modifier.testTag("recalibration_timer_info_icon"),
                    content = RecalibrationIcons.iconContent
                )
            }
        )
        // Follows the local flag, so the picker and count row appear or vanish as soon as the
        // switch moves, before the device write completes.
        if (isRecalibrationToggled.value) {
            val limitTitle = stringResource(R.string.advanced_setting_recalibration_value_spec_title)
            val selectedLimit = currentLimit.value

            // Every picked value updates the local limit, logs LimitSet unconditionally and
            // launches a write; the trailing lambda receives a nullable limit and chooses which
            // range hint to show.
            ToolValuePicker(
                title = limitTitle,
                value = selectedLimit,
                range = state.limitRange,
                onValueChange = { newLimit: Int ->
                    currentLimit.value = newLimit
                    component.firebase.logEvent(
                        AnalyticsEvent.Tool.RecalibrationTimer.LimitSet(
                            newLimit,
                            AppUtils.getTextField(component.tool.device)
                        )
                    )
                    val command = DeviceCommand(newLimit, 0)
                    component.writeJob = component.coroutineScope.launch {
                        component.writeRecalibrationTimer(command)
                    }
                },
                testTag = "tool_value_application_limit_title"
            ) { limit: Int? ->
                if (limit != null) {
                    // A non-null limit shows the out-of-range message with that value and the
                    // range bounds; null shows only the allowed range.
                    Text(
                        text = stringResource(
                            R.string.tool_value_application_limit_not_in_range,
                            limit,
                            state.limitRange.min,
                            state.limitRange.max
                        ),
                        modifier = Modifier.testTag("application_limit_not_in_range")
                    )
                } else {
                    Text(
                        text = stringResource(
                            R.string.tool_value_application_limit_range,
                            state.limitRange.min,
                            state.limitRange.max
                        )
                    )
                }
            }
            ValueRow(
                title = stringResource(R.string.advanced_setting_recalibration_values_column_title),
                testTag = "value_row_title"
            ) {
                // Compares against the component's stored limit, not the local pick; with a limit
                // of 10, a count of 10 shows the warning, while 9 shows plain text.
                if (state.applicationCount >= state.recalibrationValue) {
                    // The icon and the count text both take the content colour from
                    // MaterialTheme.colors.b() supplied here.
                    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.b()) {
                        Icon(
                            imageVector = Icons.Filled.WarningAmber,
                            contentDescription = stringResource(R.string.warning_icon_content_description)
                        )
                        Text(
                            text = stringResource(
                                R.string.recalibration_applications_of_limit,
                                state.applicationCount,
                                state.recalibrationValue
                            )
                        )
                    }
                } else {
                    // Only this plain-text branch carries the value_row_value test tag.
                    Text(
                        text = stringResource(
                            R.string.recalibration_applications_of_limit,
                            state.applicationCount,
                            state.recalibrationValue
                        ),
                        modifier = Modifier.testTag("value_row_value")
                    )
                }
            }
        }
    }
}
