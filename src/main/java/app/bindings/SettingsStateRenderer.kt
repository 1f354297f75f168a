/*
 * Draws ListViewState.Content onto the settings layout on each call, covering primary and
 * secondary inputs, the option switch, the more-options area, the limit and range controls, and
 * five preset buttons. Text fields, switches and inputs are written only when they differ from the
 * content; everything else is rewritten on every call.
 */
package app.bindings

import android.text.InputFilter
import android.widget.LinearLayout
import databinding.SettingsBinding
import extensions.showIf
import permutation.ListViewState
import resources.ColorResolver

class SettingsStateRenderer(
    val owner: SettingsLifecycleOwner,
) : (ListViewState.Content) -> Unit {
    override fun invoke(content: ListViewState.Content) {
        val binding = owner.binding
        val container = binding.root as LinearLayout
        (binding.content as SettingsBinding).apply {
            primaryLabel.text = content.primaryLabelText
            // The length limit is rebuilt from primaryMaxLength on every render, replacing any
            // earlier filters on the field.
            primaryInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(content.primaryMaxLength))
            // The text is replaced only when it differs from the field's current text, so a render
            // that echoes what the user typed does not rewrite the field or fire its text watchers
            // again.
            content.primaryText.let { if (it != primaryInput.text?.toString()) primaryInput.setText(it) }
            primarySeekBar.progress = content.value
            secondaryLabel.text = content.secondaryLabelText
            secondaryInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(content.secondaryMaxLength))
            content.secondaryText.let { if (it != secondaryInput.text?.toString()) secondaryInput.setText(it) }
            secondarySeekBar.progress = content.startAngle
            if (optionSwitch.isChecked != content.optionChecked) optionSwitch.isChecked = content.optionChecked
            plungeCutMoreOptionsContainer.showIf(content.moreOptionsExpanded)
            // The arrow's background and the visibility of the more-options container both follow
            // moreOptionsExpanded.
            val backGround = if (content.moreOptionsExpanded) {
                ColorResolver.getDrawable(R.drawable.options_background_expanded, container.context)
            } else {
                ColorResolver.getDrawable(R.drawable.options_background_collapsed, container.context)
            }
            moreOptionsArrow.background = backGround
            limitLabel.text = content.limitLabelText
            limitValueLabel.text = content.limitValueText
            limitSeekBar.progress = content.maxLimit
            rangeInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(content.rangeMaxLength))
            content.rangeText.let { if (it != rangeInput.text?.toString()) rangeInput.setText(it) }
            // Auto range disables all four manual range controls: the input, both labels and the
            // seek bar. They are re-enabled as soon as autoRange is false.
            rangeInput.isEnabled = !content.autoRange
            rangeMinLabel.isEnabled = !content.autoRange
            rangeMaxLabel.isEnabled = !content.autoRange
            rangeSeekBar.isEnabled = !content.autoRange
            rangeMinLabel.text = content.rangeMinText
            rangeMaxLabel.text = content.rangeMaxText
            // The max is set before the progress because SeekBar clamps progress to its max. An
            // upperLimit above the old max would otherwise be cut down.
            rangeSeekBar.max = content.rangeMax
            rangeSeekBar.progress = content.upperLimit
            if (autoRangeSwitch.isChecked != content.autoRange) autoRangeSwitch.isChecked = content.autoRange
            // Each preset button gets its background and text color from its own flag. Nothing
            // here forces a single selection, so several flags true show several buttons selected.
            for ((button, checked) in
                listOf(
                    Pair(presetButtonOne, content.presetOneSelected),
                    Pair(presetButtonTwo, content.presetTwoSelected),
                    Pair(presetButtonThree, content.presetThreeSelected),
                    Pair(presetButtonFour, content.presetFourSelected),
                    Pair(presetButtonFive, content.presetFiveSelected),
                )) {
                val buttonBackground =
                    if (checked) {
                        ColorResolver.getDrawable(R.drawable.option_button_selected, container.context)
                    } else {
                        ColorResolver.getDrawable(R.drawable.option_button_unselected, container.context)
                    }
                button.background = buttonBackground
                val textColor =
                    if (checked) {
                        container.context.getColor(R.color.option_text_selected)
                    } else {
                        container.context.getColor(R.color.option_text_unselected)
                    }
                button.setTextColor(textColor)
            }
        }
    }
}
