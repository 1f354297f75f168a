/*
 * Helpers for hiding the soft keyboard and fading a view in, with an extension so any view can
 * hide the keyboard from itself.
 */
package com.ralvalia.onekey.core.util.extension.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import onekey.shared.ui.TextChangeWatcher

object ViewUtils {
    fun hideKeyboard(view: View) {
        // The input method manager is looked up from the view's own context each time.
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun fadeIn(view: View, durationMillis: Long) {
        // Alpha is set to zero before animating, so the fade always starts from fully transparent
        // even if the view was already showing.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(durationMillis).start()
    }
}

/**
 * Delegates to ViewUtils with this view as the target.
 */
fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

/** Hands the field's whole text to [listener] after each change. */
fun EditText.onTextChanged(listener: (String) -> Unit) = addTextChangedListener(TextChangeWatcher(listener))
