/*
 * View effect holding a string resource; createSnackbar builds a long snackbar on the given view,
 * shows it, and returns it.
 */
package app.dialog.singleselect

import effects.ViewEffect
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

open class SnackbarMessage(
    @StringRes val messageResId: Int
) : ViewEffect {
    open fun createSnackbar(view: View): Snackbar = Snackbar.make(
        view,
        view.resources.getText(messageResId),
        Snackbar.LENGTH_LONG
    ).apply {
        show()
    }
}
