package accessibility

import android.view.View

/** Reads [text] out for [view] as its content description. */
fun applyContentDescription(view: View, text: CharSequence?) {
    view.contentDescription = text
}
