/*
 * Renders the editable, multi-line note field of the transfer form. The displayed text is read
 * from noteValueState, while each edit goes to NoteValueChangeHandler, which writes the state and
 * the view model and then scrolls. The done key action runs FocusResetLambda on focusController,
 * and the search action does nothing.
 */
package app.transfer.create

import B0.K0_2
import R.w0_2
import U.o0_2
import a0.W_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.CoroutineScope

@Composable
fun NoteFieldRow(
    callback: z0.r_2,
    noteValueState: MutableState<String>,
    focusController: z0.i_2,
    viewModel: CreateTransferViewModel,
    scope: CoroutineScope,
    scrollState: w0_2
) {
    // The field is tagged "note_field" so tests can find it.
    val fieldModifier = androidx.compose.ui.focus.b_2.a(Modifier, callback)
        .paddingHorizontal(4)
        .testTag("note_field")
    NoteValueField(
        value = noteValueState.value,
        onValueChange = NoteValueChangeHandler(viewModel, scope, noteValueState, scrollState),
        modifier = fieldModifier,
        textStyle = X0.B_2.a(
            5, 16744447, 0L, 0L, 0L, 0L, null, Typography.HeadlineStyles.fieldTextStyle, null, null, null, null
        ),
        keyboardOptions = defaultKeyboardOptions(3, 7),
        keyboardActions = W_2(onDone = FocusResetLambda(focusController), onSearch = EmptyReceiverLambda),
        singleLine = false,
        cursorBrush = K0_2(LocalThemeColors.current.cursorColor),
    )
}
