package validation

/**
 * A text field's check, as the text-field dialog (`alertdialog.TextFieldDialogContent`) reads it: valid, or an
 * error, drawn as such, with the help text under the field when it has one.
 */
sealed class FieldErrorState {
    object Valid : FieldErrorState()

    data class Error(val helpText: String? = null) : FieldErrorState()
}
