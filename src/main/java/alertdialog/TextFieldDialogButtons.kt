package alertdialog

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** A dialog's button with [onClick] in place of its own click, in its type's colours (as the alert dialog's). */
@Composable
fun DialogButton(button: DialogButton, onClick: () -> Unit, testTag: String) {
    TextButton(onClick = onClick, modifier = Modifier.testTag(testTag), colors = buttonColors(button.type)) {
        Text(text = button.text)
    }
}

/** Material's `TextFieldDefaults.indicatorLine`, which the text-field dialog calls outside its object. */
@OptIn(ExperimentalMaterialApi::class)
fun Modifier.indicatorLine(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColors,
): Modifier = with(TextFieldDefaults) { indicatorLine(enabled, isError, interactionSource, colors) }
