/*
 * Converts dp to pixels with the application's display metrics, and hides the soft keyboard by
 * asking the view context's InputMethodManager to hide input for that view's window.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ralvalia.onekey.core.CoreApplication
import profiles.FocusedView

/**
 * The float result is truncated toward zero by toInt.
 */
fun Int.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        CoreApplication.instance.resources.displayMetrics
    ).toInt()
}

fun hideKeyboard(activity: Activity?, focusedView: FocusedView?) {
    // A passed focusedView beats the activity's current focus; with no activity, focusedView alone
    // is used, and with neither the function returns without doing anything.
    val view = activity?.run { focusedView ?: currentFocus } ?: focusedView ?: return
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** [hideKeyboard], called on the view, as the list click listener calls it. */
@JvmName("hideKeyboardOf")
fun View.hideKeyboard() = hideKeyboard(this)

fun hideKeyboard(view: View?) {
    if (view != null) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
