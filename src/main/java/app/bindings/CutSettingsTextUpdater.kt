/*
 * Copies an OptionsState into the cut-options header, the two text inputs, the three sliders and
 * the two check boxes of the screen held by CutScreenBindings. Any other value type throws on the
 * cast. Each input gets its length filter from the state before its text is compared and set.
 */
package app.bindings

import permutation.OptionsViewModel

class CutSettingsTextUpdater(
    private val bindings: CutScreenBindings
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = value as OptionsViewModel.OptionsState
        val screen = bindings.binding
        screen.cutOptions.headerText.text = state.headerText
        // The filter array is replaced on every call, so the limit tracks the state; for example,
        // a firstMaxLength of 4 caps the field at four characters.
        screen.cutOptions.firstInput.filters = arrayOf(android.text.InputFilter.LengthFilter(state.firstMaxLength))
        // Text is set only when it differs, so that an echo of what the user just typed does not
        // reset the field and its cursor.
        if (screen.cutOptions.firstInput.text?.toString() != state.firstText)
            screen.cutOptions.firstInput.setText(state.firstText)
        screen.cutOptions.firstSlider.progress = state.firstProgress
        val inputsEnabled = state.inputsEnabled
        // The single inputsEnabled flag checks firstCheck and also enables or disables the second
        // input and the second and third sliders.
        if (screen.cutOptions.firstCheck.isChecked != inputsEnabled)
            screen.cutOptions.firstCheck.isChecked = inputsEnabled
        val showSecondCheck = state.showSecondCheck
        if (screen.cutOptions.secondCheck.isChecked != showSecondCheck)
            screen.cutOptions.secondCheck.isChecked = showSecondCheck
        screen.cutOptions.secondInput.isEnabled = inputsEnabled
        screen.cutOptions.secondSlider.isEnabled = inputsEnabled
        screen.cutOptions.thirdSlider.isEnabled = inputsEnabled
        // The same set-the-filter-then-compare order used for the first input applies here.
        screen.cutOptions.secondInput.filters = arrayOf(android.text.InputFilter.LengthFilter(state.secondMaxLength))
        if (screen.cutOptions.secondInput.text?.toString() != state.secondText)
            screen.cutOptions.secondInput.setText(state.secondText)
        screen.cutOptions.secondSlider.progress = state.secondProgress
        screen.cutOptions.valueView.text = state.valueText
        screen.cutOptions.thirdSlider.progress = state.thirdProgress
    }
}
