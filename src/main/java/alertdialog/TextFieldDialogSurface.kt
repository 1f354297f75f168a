/*
 * Wraps TextFieldDialogContent in a padded Column with 16dp gaps and horizontally centered
 * children. All parameters pass through unchanged.
 */
package alertdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import validation.FieldErrorState

@Composable
fun TextFieldDialogSurface(
    state: TextFieldDialogState,
    onConfirm: () -> Unit,
    textState: MutableState<String>,
    errorState: MutableState<FieldErrorState>,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content inherits this center-aligned text style, so the title and text render
        // centered. The content overrides it back to Start for the field and help text.
        CompositionLocalProvider(
            LocalTextStyle provides LocalTextStyle.current.copy(textAlign = TextAlign.Center)
        ) {
            TextFieldDialogContent(
                state = state,
                onConfirm = onConfirm,
                textState = textState,
                errorState = errorState,
                onCancel = onCancel
            )
        }
    }
}
