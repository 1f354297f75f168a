/*
 * Draws a BatteryScreen.State snapshot onto a BatteryBinding. Each invoke writes every field of
 * the state into its view, so one call repaints the whole screen: output switches and level, both
 * battery widgets, power status, the timer panel and the schedule panel. Switches and expandable
 * panels are written only when the view disagrees with the state, so repeated renders of the same
 * state leave them alone. Labels, colors, visibility and seek bar values are rewritten on every
 * call. The renderer keeps no state of its own; it reads owner.binding fresh on each call.
 */
package app.bindings

import battery.BatteryScreen
import databinding.BatteryBinding
import extensions.showIf

/**
 * Implements (BatteryScreen.State) -> Unit, so an instance can be used wherever a state-rendering
 * function is expected.
 */
class BatteryStateRenderer(
    val owner: LifecycleBindings,
) : (BatteryScreen.State) -> Unit {
    override fun invoke(content: BatteryScreen.State) {
        val binding: BatteryBinding = owner.binding
        binding.titleText.text = content.title
        // A switch is set only when its checked state differs from the state's flag, so a state
        // that already matches the screen leaves the switch as it is.
        if (binding.firstOutputSwitch.isChecked != content.firstOutputOn) binding.firstOutputSwitch.isChecked = content.firstOutputOn
        if (binding.secondOutputSwitch.isChecked != content.secondOutputOn) binding.secondOutputSwitch.isChecked = content.secondOutputOn
        // The level bar is enabled when either output is on. For example, first off and second on
        // enables it, while both off disables it. Its progress is still set to outputLevel while
        // it is disabled.
        val outputEnabled = content.firstOutputOn || content.secondOutputOn
        binding.outputSeekBar.isEnabled = outputEnabled
        binding.outputSeekBar.progress = content.outputLevel
        // A battery widget is shown only for a voltage above 1, so 0 or 1 hides it. Its status and
        // voltage are still pushed into the widget while it is hidden.
        binding.batteryOneStatusWidget.showIf(content.batteryOneVoltage > 1)
        binding.batteryTwoStatusWidget.showIf(content.batteryTwoVoltage > 1)
        binding.batteryOneStatusWidget.setBatteryStatus(content.batteryOneStatus)
        binding.batteryOneStatusWidget.setVoltageStatus(content.batteryOneVoltage)
        binding.batteryTwoStatusWidget.setBatteryStatus(content.batteryTwoStatus)
        binding.batteryTwoStatusWidget.setVoltageStatus(content.batteryTwoVoltage)
        // The connected flag alone picks the power status string.
        val powerText =
            if (content.connected) {
                binding
                    .root
                    .context
                    .getString(R.string.battery_power_connected)
            } else {
                binding
                    .root
                    .context
                    .getString(R.string.battery_power_disconnected)
            }
        binding.powerStatusText.text = powerText
        // The description and the timer panel exclude each other: the description shows only when
        // disconnected and the timer panel only when connected.
        binding.textViewPowerDescription.showIf(!content.connected)
        binding.epTimer.showIf(content.connected)
        binding.epTimer.apply {
            // A visibility of 0 is View.VISIBLE, so this tests whether the panel's content is
            // showing. setExpanded runs only when that differs from timerExpanded.
            if ((expandableContent.visibility == 0) != content.timerExpanded) {
                setExpanded(content.timerExpanded)
            }
        }
        binding.epTimer.setSummaryLabel(content.timerLabel)
        // A timerMode of 0 gives the off summary, and every other value gives on.
        val timerSummary =
            if (content.timerMode == 0) {
                binding
                    .root
                    .context
                    .getString(R.string.battery_summary_off)
            } else {
                binding
                    .root
                    .context
                    .getString(R.string.battery_summary_on)
            }
        binding.epTimer.setSummaryValue(timerSummary)
        binding.timerStartText.text = content.timerStartText
        binding.timerEndText.text = content.timerEndText
        binding.timerSummaryText.text = content.timerSummaryText
        // This test differs from the summary's: only timerMode 1 shows countdown. Every other
        // value, 0 included, shows time of day, so mode 0 reads as off and time of day together.
        val modeText =
            if (content.timerMode != 1) {
                binding
                    .root
                    .context
                    .getString(R.string.battery_timer_mode_time_of_day)
            } else {
                binding
                    .root
                    .context
                    .getString(R.string.battery_timer_mode_countdown)
            }
        binding.modeText.text = modeText
        // The schedule panel follows the same connected rule and expansion guard as the timer
        // panel.
        binding.expansionPanelSchedule.showIf(content.connected)
        binding.expansionPanelSchedule.apply {
            if ((expandableContent.visibility == 0) != content.scheduleExpanded) {
                setExpanded(content.scheduleExpanded)
            }
        }
        binding.expansionPanelSchedule.setSummaryLabel(content.scheduleLabel)
        // The schedule summary comes from scheduleEnabled, not from timerMode.
        val scheduleSummary =
            if (content.scheduleEnabled) {
                binding
                    .root
                    .context
                    .getString(R.string.battery_summary_on)
            } else {
                binding
                    .root
                    .context
                    .getString(R.string.battery_summary_off)
            }
        binding.expansionPanelSchedule.setSummaryValue(scheduleSummary)
        // Each of the seven schedule options follows the same pattern. Its checked state is synced
        // only on mismatch, and its text color is always rewritten. Selected options use the
        // shared selected color, and unselected ones use a schedule-specific color.
        if (binding.scheduleOptionOne.isChecked != content.scheduleOptionOneSelected) binding.scheduleOptionOne.isChecked = content.scheduleOptionOneSelected
        binding.scheduleOptionOne.setTextColor(
            if (content.scheduleOptionOneSelected) {
                binding
                    .root
                    .context
                    .getColor(R.color.option_text_selected)
            } else {
                binding
                    .root
                    .context
                    .getColor(R.color.schedule_option_text_unselected)
            },
        )
        if (binding.scheduleOptionTwo.isChecked != content.scheduleOptionTwoSelected) binding.scheduleOptionTwo.isChecked = content.scheduleOptionTwoSelected
        binding.scheduleOptionTwo.setTextColor(
            if (content.scheduleOptionTwoSelected) {
                binding
                    .root
                    .context
                    .getColor(R.color.option_text_selected)
            } else {
                binding
                    .root
                    .context
                    .getColor(R.color.schedule_option_text_unselected)
            },
        )
        if (binding.scheduleOptionThree.isChecked != content.scheduleOptionThreeSelected) binding.scheduleOptionThree.isChecked = content.scheduleOptionThreeSelected
        binding.scheduleOptionThree.setTextColor(
            if (content.scheduleOptionThreeSelected) {
                binding
                    .root
                    .context
                    .getColor(R.color.option_text_selected)
            } else {
                binding
                    .root
                    .context
                    .getColor(R.color.schedule_option_text_unselected)
            },
        )
        if (binding.scheduleOptionFour.isChecked != content.scheduleOptionFourSelected) binding.scheduleOptionFour.isChecked = content.scheduleOptionFourSelected
        binding.scheduleOptionFour.setTextColor(
            if (content.scheduleOptionFourSelected) {
                binding
                    .root
                    .context
                    .getColor(R.color.option_text_selected)
            } else {
                binding
                    .root
                    .context
                    .getColor(R.color.schedule_option_text_unselected)
            },
        )
        if (binding.scheduleOptionFive.isChecked != content.scheduleOptionFiveSelected) binding.scheduleOptionFive.isChecked = content.scheduleOptionFiveSelected
        binding.scheduleOptionFive.setTextColor(
            if (content.scheduleOptionFiveSelected) {
                binding
                    .root
                    .context
                    .getColor(R.color.option_text_selected)
            } else {
                binding
                    .root
                    .context
                    .getColor(R.color.schedule_option_text_unselected)
            },
        )
        if (binding.scheduleOptionSix.isChecked != content.scheduleOptionSixSelected) binding.scheduleOptionSix.isChecked = content.scheduleOptionSixSelected
        binding.scheduleOptionSix.setTextColor(
            if (content.scheduleOptionSixSelected) {
                binding
                    .root
                    .context
                    .getColor(R.color.option_text_selected)
            } else {
                binding
                    .root
                    .context
                    .getColor(R.color.schedule_option_text_unselected)
            },
        )
        if (binding.scheduleOptionSeven.isChecked != content.scheduleOptionSevenSelected) binding.scheduleOptionSeven.isChecked = content.scheduleOptionSevenSelected
        binding.scheduleOptionSeven.setTextColor(
            if (content.scheduleOptionSevenSelected) {
                binding
                    .root
                    .context
                    .getColor(R.color.option_text_selected)
            } else {
                binding
                    .root
                    .context
                    .getColor(R.color.schedule_option_text_unselected)
            },
        )
        binding.scheduleFirstText.text = content.scheduleFirstText
        binding.scheduleSecondText.text = content.scheduleSecondText
        binding.scheduleThirdText.text = content.scheduleThirdText
        // The schedule switch is synced with the same guard as the output switches, using
        // scheduleEnabled, which also drives the schedule summary.
        if (binding.scheduleSwitch.isChecked != content.scheduleEnabled) binding.scheduleSwitch.isChecked = content.scheduleEnabled
    }
}
