/*
 * Watcher that passes only the text after each change to a listener, as a String; a null Editable
 * arrives as the text "null", and the other two callbacks do nothing.
 */
package onekey.shared.ui

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(private val listener: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        editable.toString().also(listener::invoke)
    }

    override fun beforeTextChanged(
        sequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
