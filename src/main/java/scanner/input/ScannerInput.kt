/*
 * Shows a scanner screen for typing a number: a title, the caller's preview, a one-line text
 * field, and cancel and OK buttons in a row. The typed text lives in the screen's own remembered
 * state, and each edit only updates that state. The text reaches ScannerTextInput's callback only
 * through the keyboard's Done action, while the two buttons just run onBack and onDone.
 */
package scanner.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/** The scanner's input: the number typed (the camera's live text isn't had here) goes to [onValueChange] when sent. */
class ScannerTextInput(val onValueChange: (String) -> Unit, val defaults: ScannerTextInputDefaults)

/** The input's defaults. */
object ScannerTextInputDefaults

/** The scanner without a photo: [title], the [preview] (its hint), the input, and back and done. */
@Composable
fun ScannerInputScreen(
    title: String,
    input: ScannerTextInput,
    onBack: () -> Unit,
    onDone: () -> Unit,
    preview: @Composable () -> Unit,
) {
    // Starts empty each time the screen enters composition; remember keeps it only across
    // recompositions.
    var value by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title)
        preview()
        OutlinedTextField(
            value = value,
            onValueChange = { value = it },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { input.onValueChange(value) }),
        )
        Row {
            TextButton(onClick = onBack) { Text(stringResource(android.R.string.cancel)) }
            // OK sends no text itself, so typing "42" and tapping OK without pressing Done never
            // passes "42" on.
            TextButton(onClick = onDone) { Text(stringResource(android.R.string.ok)) }
        }
    }
}
