package views

import android.view.View

/** Shows [field]'s placeholder text while its edit text has the focus, and none otherwise. */
class FocusChangeListener(private val field: BaseTextField) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        field.placeholderText = if (hasFocus) field.placeHolderText else null
    }
}
