package com.ralvalia.onekey.core.util.extension.view

import android.widget.CheckedTextView

object CheckedTextViewUtils {
    /** Checks a list row's text when it is the selected row, and unchecks it otherwise. */
    fun setSelectedListItem(view: CheckedTextView, selected: Boolean) {
        view.isChecked = selected
    }
}
