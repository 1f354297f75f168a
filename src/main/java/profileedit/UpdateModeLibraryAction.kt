/*
 * Callback that launches updateModeLibraryCoroutine on the view model without waiting.
 */
package profileedit

import kotlinx.coroutines.launch

class UpdateModeLibraryAction(private val viewModel: ProfileEditViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.launch { viewModel.updateModeLibraryCoroutine() }
    }
}
