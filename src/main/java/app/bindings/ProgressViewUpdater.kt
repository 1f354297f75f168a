/*
 * Shows the progress view when the Boolean value is true and hides it when false; a value of any
 * other type throws on the cast.
 */
package app.bindings

import databinding.CutSettingsBinding
import observers.StatusBinder

class ProgressViewUpdater(
    private val binding: CutSettingsBinding
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val visible = value as Boolean
        val progressView = binding.progressView
        StatusBinder.setVisible(progressView, visible)
    }
}
