/*
 * Click handler that launches SubmitCodeCoroutine in the view model's scope, reading the field
 * text when the coroutine starts.
 */
package app.nortalia

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class SearchSubmitAction(
    private val viewModel: NortaLiaViewModel,
    private val textState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        viewModel.coroutineScope.launch { SubmitCodeCoroutine(viewModel, textState.value) }
    }
}
