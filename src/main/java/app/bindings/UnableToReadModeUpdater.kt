/*
 * Switches between the scroll view and the unable-to-read container from a Boolean. True shows the
 * container and hides the scroll view, and false does the reverse, so the two always receive
 * opposite flags.
 */
package app.bindings

import databinding.CutSettingsBinding
import observers.StatusBinder

class UnableToReadModeUpdater(
    private val binding: CutSettingsBinding
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val unableToRead = value as Boolean
        val scrollView = binding.scrollView
        StatusBinder.setVisible(scrollView, !unableToRead)
        val unableToReadContainer = binding.unableToReadModeContainer
        StatusBinder.setVisible(unableToReadContainer, unableToRead)
    }
}
