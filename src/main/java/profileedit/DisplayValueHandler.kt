/*
 * Callback that passes each display value to the view model's updateDisplayValue inside a launched
 * coroutine.
 */
package profileedit

import kotlinx.coroutines.launch

class DisplayValueHandler(private val viewModel: ProfileEditViewModel) : (String) -> Unit {
    override fun invoke(displayValue: String) {
        viewModel.launch {
            viewModel.updateDisplayValue(displayValue)
        }
    }
}
