/*
 * Renders the cut-options layout from an OptionsState: the expandable more-options panel, the
 * input field, the toggle and secondary buttons, the slider, and five option buttons. Drawables
 * and colours are resolved through the context of the screen root, cast to LinearLayout. The
 * locked flag drives both the enabled state of four controls and the selectedCheck box.
 */
package app.bindings

import android.widget.LinearLayout
import observers.StatusBinder
import permutation.OptionsViewModel
import resources.ColorResolver

class CutUiUpdater(
    private val bindings: CutScreenBindings
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = value as OptionsViewModel.OptionsState
        val moreOptionsContainer = bindings.binding.cutOptions.customCutMoreOptionsContainer
        // The panel's visibility and the background of its expand button below both follow
        // moreOptionsVisible.
        StatusBinder.setVisible(moreOptionsContainer, state.moreOptionsVisible)
        val screen = bindings.binding
        val moreOptionsButton = screen.cutOptions.moreOptionsButton
        val moreOptionsVisible = state.moreOptionsVisible
        val root = screen.root
        // The expanded drawable is used when the panel is visible and the collapsed drawable
        // otherwise.
        moreOptionsButton.background = if (moreOptionsVisible) {
            ColorResolver.resolveDrawable(R.drawable.options_background_expanded, (root as LinearLayout).context)
        } else {
            ColorResolver.resolveDrawable(R.drawable.options_background_collapsed, (root as LinearLayout).context)
        }
        screen.cutOptions.moreOptionsTitle.text = state.moreOptionsTitle
        screen.cutOptions.moreOptionsSubtitle.text = state.moreOptionsSubtitle
        screen.cutOptions.moreOptionsProgress.progress = state.moreOptionsProgress
        screen.cutOptions.inputField.filters = arrayOf(android.text.InputFilter.LengthFilter(state.inputMaxLength))
        // Compared before setText, so the field is not reset while it already holds the state's
        // text.
        if (screen.cutOptions.inputField.text?.toString() != state.inputText)
            screen.cutOptions.inputField.setText(state.inputText)
        // When locked is true, the input, the toggle, the secondary button and the slider are
        // disabled and selectedCheck is checked. When locked is false, both effects reverse.
        val locked = state.locked
        val enabled = !locked
        screen.cutOptions.inputField.isEnabled = enabled
        screen.cutOptions.toggleButton.isEnabled = enabled
        screen.cutOptions.secondaryButton.isEnabled = enabled
        screen.cutOptions.sliderBar.isEnabled = enabled
        screen.cutOptions.toggleButton.text = state.toggleLabel
        screen.cutOptions.secondaryButton.text = state.secondaryLabel
        // The max is set before the progress, so a progress above the old maximum is not clamped
        // against it.
        screen.cutOptions.sliderBar.max = state.sliderMax
        screen.cutOptions.sliderBar.progress = state.sliderProgress
        if (screen.cutOptions.selectedCheck.isChecked != locked)
            screen.cutOptions.selectedCheck.isChecked = locked
        // Pairs each option button with its own flag so that one loop styles all five. The flags
        // are applied independently, so several buttons, or none, can look selected.
        val pairs = arrayOf(
            Pair(screen.cutOptions.optionButton1, state.option1Selected),
            Pair(screen.cutOptions.optionButton2, state.option2Selected),
            Pair(screen.cutOptions.optionButton3, state.option3Selected),
            Pair(screen.cutOptions.optionButton4, state.option4Selected),
            Pair(screen.cutOptions.optionButton5, state.option5Selected)
        )
        pairs.toList().forEach { (button, booleanValue) ->
            button.background = if (booleanValue) {
                ColorResolver.resolveDrawable(R.drawable.option_button_selected, (root as LinearLayout).context)
            } else {
                ColorResolver.resolveDrawable(R.drawable.option_button_unselected, (root as LinearLayout).context)
            }
            // The text colour follows the same flag as the background: option2Selected true gives
            // optionButton2 the selected drawable and the option_text_selected colour.
            button.setTextColor(if (booleanValue) (root as LinearLayout).context.getColor(R.color.option_text_selected) else (root as LinearLayout).context.getColor(R.color.option_text_unselected))
        }
    }
}
