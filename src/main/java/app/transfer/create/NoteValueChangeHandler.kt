/*
 * Applies a typed note only if it fits the 350-character limit, then scrolls to the end.
 */
package app.transfer.create

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NoteValueChangeHandler(
    private val viewModel: CreateTransferViewModel,
    private val scope: CoroutineScope,
    private val noteValueState: MutableState<String>,
    private val scrollState: ScrollState
) : (String) -> Unit {
    override fun invoke(note: String) {
        // A 351-character input leaves both the field and the view model on their previous value.
        if (note.length <= 350) {
            noteValueState.value = note
        }
        if (note.length <= 350) {
            viewModel.noteValue = note
            viewModel.updateState(NoteValueUiState(note, null))
        }
        // The scroll is launched for every input, including rejected ones.
        scope.launch { scrollToEndCoroutine(scrollState) }
    }
}
