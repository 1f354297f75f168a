/*
 * Places the note row of the create-transfer form inside a single TableRow. All arguments go
 * unchanged to TableRowContent, which builds the field and its length label.
 */
package app.transfer.create

import R.w0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@Composable
fun TableScope.TableContent(
    callback: z0.r_2,
    noteValueState: MutableState<String>,
    focusController: z0.i_2,
    viewModel: CreateTransferViewModel,
    scope: CoroutineScope,
    scrollState: w0_2,
    transferState: CreateTransferState
) {
    // The lambda is recomposed with the same seven arguments each time.
    TableRow(content = {
        TableRowContent(callback, noteValueState, focusController, viewModel, scope, scrollState, transferState)
    })
}
