/*
 * Returns a composable lambda that shows the state's title as text, tagged with a fixed test tag.
 */
package places.transfer.confirmation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

internal fun ContentLambda(
    state: TransferConfirmationUiState,
): @Composable () -> Unit = {
    Text(
        text = state.title,
        modifier = Modifier.semantics {
            // UI tests find the title by this tag string, so changing it changes what they must
            // look up.
            testTag = "toolbar_title"
        },
    )
}
