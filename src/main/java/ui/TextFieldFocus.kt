package ui

import android.widget.EditText

/** Hands the field's text to [action] each time the field loses focus. */
fun EditText.onTextFieldFocusLost(action: (String) -> Unit) {
    setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) action(text.toString()) }
}
