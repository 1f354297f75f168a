/*
 * Copies an EditorState onto the blade section of the editor layout, acting as a plain function
 * from state to Unit. The container is shown, and the slider, rate and toggle are enabled, only
 * while state.permutation is non-null. Every label, slider maximum and progress is written on each
 * call.
 */
package app.bindings

import app.databinding.EditorBinding
import permutation.EditorViewModel.EditorState
import app.util.views.setVisibleIfNotNull

class BladeConfigBinder(private val holder: BindingHolder) : (EditorState) -> Unit {
    override fun invoke(state: EditorState) {
        // Throws ClassCastException if the screen's binding is not an EditorBinding.
        val binding = holder.binding.binding as EditorBinding

        binding.bladeConfigContainer.setVisibleIfNotNull(state.permutation)
        binding.bladeSlider.isEnabled = state.permutation != null
        binding.bladeRate.isEnabled = state.permutation != null
        binding.bladeToggle.isEnabled = state.permutation != null
        binding.bladeToggle.isChecked = state.bladeToggleChecked
        binding.bladeTitle.text = state.bladeTitle
        binding.bladeLabelA.text = state.bladeLabelA
        binding.bladeLabelB.text = state.bladeLabelB
        binding.bladeValue.text = state.bladeValue
        // The maximum is set before progress so the new progress is not clamped to the previous
        // maximum.
        binding.bladeSlider.max = state.bladeSliderMax
        binding.bladeSlider.progress = state.bladeSliderProgress
        binding.bladeSliderText.text = state.bladeSliderText
        binding.bladeSliderValue.text = state.bladeSliderValue
        binding.bladeRate.progress = state.bladeRateProgress
    }
}
