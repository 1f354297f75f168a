/*
 * Builds the body of a single-line text input dialog inside the caller's Column: an optional title
 * and text, a BasicTextField with a Material indicator line and decoration, an optional error help
 * text, and the buttons. The caller owns both states. Typing writes textState, while errorState is
 * only read here to color the field and show help text. Every keyboard action and the save button
 * call onConfirm. The cancel button, shown only when state.cancelButton is set, calls onCancel.
 */
package alertdialog

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import validation.FieldErrorState

/**
 * The opt-in covers indicatorLine and TextFieldDecorationBox, which the material library marks as
 * experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColumnScope.TextFieldDialogContent(
    state: TextFieldDialogState,
    onConfirm: () -> Unit,
    textState: MutableState<String>,
    errorState: MutableState<FieldErrorState>,
    onCancel: () -> Unit
) {
    state.title?.let {
        Text(
            text = it,
            modifier = Modifier.testTag("text_field_dialog_title"),
            style = MaterialTheme.typography.h6
        )
    }
    state.text?.let { Text(text= it, modifier = Modifier.testTag("text_field_dialog_text")) }
    Column {
        // One remembered interaction source is shared by the field, its indicator line and the
        // decoration box, so the focus the field reports drives the indicator and decoration
        // colors.
        val interactionSource = remember { MutableInteractionSource() }
        val colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.surface,
            cursorColor = MaterialTheme.colors.primary,
            errorCursorColor = MaterialTheme.colors.error,
            focusedIndicatorColor = MaterialTheme.colors.primary,
            unfocusedIndicatorColor = MaterialTheme.colors.onSurface,
            errorIndicatorColor = MaterialTheme.colors.error
        )
        // Every IME action confirms the dialog
        val onKeyboardAction: KeyboardActionScope.() -> Unit = remember(onConfirm) { { onConfirm() } }
        // Any errorState other than Valid counts as an error, so an Error without help text still
        // turns the line and cursor to the error colors. The text style forces Start alignment
        // because TextFieldDialogSurface provides a center-aligned LocalTextStyle. The decoration
        // box gets the same value, singleLine and interaction source as the field so its drawn
        // state matches the field. The remembered onValueChange is rebuilt only when textState
        // changes.
        BasicTextField(
            value = textState.value,
            onValueChange = remember(textState) { { value: String -> textState.value = value } },
            modifier = Modifier
                .fillMaxWidth()
                .indicatorLine(
                    enabled = true,
                    isError = errorState.value !is FieldErrorState.Valid,
                    interactionSource = interactionSource,
                    colors = colors
                )
                .testTag("text_field_dialog_field"),
            textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Start),
            keyboardOptions = KeyboardOptions.Default,
            keyboardActions = KeyboardActions(
                onDone = onKeyboardAction,
                onGo = onKeyboardAction,
                onNext = onKeyboardAction,
                onPrevious = onKeyboardAction,
                onSearch = onKeyboardAction,
                onSend = onKeyboardAction
            ),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor(errorState.value !is FieldErrorState.Valid).value),
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = textState.value,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = errorState.value !is FieldErrorState.Valid,
                    colors = colors
                )
            }
        )

        (errorState.value as? FieldErrorState.Error)?.helpText?.let {
            // This appears only when the state is an Error with a non-null helpText. The Start
            // alignment and textAlign override the centered text style inherited from the surface.
            Text(
                text = it,
                modifier = Modifier.align(Alignment.Start),
                style = MaterialTheme.typography.caption.copy(
                    color = MaterialTheme.colors.error,
                    textAlign = TextAlign.Start
                )
            )
        }
    }
    // The button row aligns to the end of the outer column, overriding the surface's centered
    // children, with 8dp between buttons.
    Row(
        modifier = Modifier.align(Alignment.End),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Cancel appears only when cancelButton is set, while save is always shown. Each
        // DialogButton is given its callback and test tag.
        state.cancelButton?.let { DialogButton(it, onCancel, "text_field_cancel_button") }
        DialogButton(state.saveButton, onConfirm, "text_field_save_button")
    }
}
