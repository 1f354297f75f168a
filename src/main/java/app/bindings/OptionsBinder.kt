/*
 * Copies an EditorState onto the editor's options area on each call. The locked flag disables the
 * input, both buttons and the slider, and also sets the toggle's checked state.
 * moreOptionsExpanded picks both the panel's visibility and its background drawable. Each of the
 * five option buttons is styled from its own selection flag.
 */
package app.bindings

import app.databinding.EditorBinding
import permutation.EditorViewModel.EditorState
import app.util.resources.resolveDrawable
import app.util.views.setVisible

class OptionsBinder(private val holder: BindingHolder) : (EditorState) -> Unit {
    override fun invoke(state: EditorState) {
        val binding = holder.binding
        val root = binding.container
        val optionBinding = binding.binding as EditorBinding

        optionBinding.moreOptionsContainer.setVisible(state.moreOptionsExpanded)
        // The background changes with the expanded flag as well, so the collapsed panel gets its
        // own drawable rather than keeping the expanded one.
        optionBinding.moreOptionsBackground.background = when (state.moreOptionsExpanded) {
            true -> resolveDrawable(R.drawable.options_background_expanded, root.context)
            false -> resolveDrawable(R.drawable.options_background_collapsed, root.context)
        }

        // Rewriting identical text would reset the cursor and notify any text watchers, so the
        // text is replaced only when it differs.
        if (optionBinding.inputField.text?.toString() != state.inputText) {
            optionBinding.inputField.setText(state.inputText)
        }

        // One lock flag gates every editable control in this area.
        optionBinding.inputField.isEnabled = !state.locked
        optionBinding.primaryButton.isEnabled = !state.locked
        optionBinding.secondaryButton.isEnabled = !state.locked
        optionBinding.slider.isEnabled = !state.locked
        optionBinding.primaryButton.text = state.primaryButtonText
        optionBinding.secondaryButton.text = state.secondaryButtonText
        // The maximum is set before progress; with an old max of 10, a new max of 50 and progress
        // 40, the reverse order would clamp progress to 10.
        optionBinding.slider.max = state.sliderMax
        optionBinding.slider.progress = state.sliderProgress
        // The toggle mirrors locked, so its checked state and the lock never disagree after a
        // bind.
        if (optionBinding.toggle.isChecked != state.locked) {
            optionBinding.toggle.isChecked = state.locked
        }

        // The flags are independent, so any number of buttons, including none or all five, can
        // look selected at once.
        listOf(
            optionBinding.buttonA to state.buttonASelected,
            optionBinding.buttonB to state.buttonBSelected,
            optionBinding.buttonC to state.buttonCSelected,
            optionBinding.buttonD to state.buttonDSelected,
            optionBinding.buttonE to state.buttonESelected
        ).forEach { (button, enabled) ->
            button.background = when {
                enabled -> resolveDrawable(R.drawable.option_button_selected, root.context)
                else -> resolveDrawable(R.drawable.option_button_unselected, root.context)
            }
            // The text color follows the same flag as the background.
            button.setTextColor(
                when {
                    enabled -> root.context.getColor(R.color.option_text_selected)
                    else -> root.context.getColor(R.color.option_text_unselected)
                }
            )
        }
    }
}
