/*
 * Groups the note editor with its length counter under the shared note title. The scope, state
 * holders and view model only pass through to NoteFieldRow, and transferState only feeds
 * NoteLengthLabel.
 */
package app.transfer.create

import R.w0_2
import U.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

@Composable
fun TableRowContent(
    callback: z0.r_2,
    noteValueState: MutableState<String>,
    focusController: z0.i_2,
    viewModel: CreateTransferViewModel,
    scope: CoroutineScope,
    scrollState: w0_2,
    transferState: CreateTransferState
) {
    // content holds the editable field and secondary holds the counter, so each reads only its own
    // inputs.
    ItemGroup(
        title = CreateTransferSingletons.noteTitle,
        content = { NoteFieldRow(callback, noteValueState, focusController, viewModel, scope, scrollState) },
        secondary = { NoteLengthLabel(transferState) },
        modifier = androidx.compose.foundation.layout.g_2.c(Modifier, 1.0f),
    )
}
