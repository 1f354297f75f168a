/*
 * Keyboard search handler that ignores its action scope and, like SearchSubmitAction, launches
 * SubmitCodeCoroutine with the field's text in the view model's scope.
 */
package app.nortalia

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class SearchTextAction(
    private val viewModel: NortaLiaViewModel,
    private val textState: MutableState<String>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        viewModel.coroutineScope.launch { SubmitCodeCoroutine(viewModel, textState.value) }
    }
}
