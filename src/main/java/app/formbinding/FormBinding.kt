package app.formbinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The views of a form: `input` is the field that holds the keyboard while it is typed in. */
interface FormBinding : ViewBinding {
    val input: View
}
