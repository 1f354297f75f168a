package com.ralvalia.onekey.core.util.extension.view

import android.widget.EditText
import onekey.shared.ui.TextChangeWatcher

/** The text field helpers that the forms call, from Java as well. */
object EditTextUtils {
    /** Hands the field's whole text to [afterTextChanged] after each change. */
    @JvmStatic
    fun onTextChanged(editText: EditText, afterTextChanged: (String) -> Unit) {
        editText.addTextChangedListener(TextChangeWatcher(afterTextChanged))
    }

    /** Hands the field's text to [action] each time the field loses the focus. */
    @JvmStatic
    fun onFocusLost(editText: EditText, action: (String) -> Unit) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) action(editText.text.toString())
        }
    }
}
