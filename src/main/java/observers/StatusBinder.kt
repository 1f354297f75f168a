package observers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import viewext.setVisible

/** Visibility of views bound to a state. */
object StatusBinder {
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    /** Shows an image, such as an option's selection indicator, or removes it ([setVisible]). */
    fun setImageVisible(view: ImageView, visible: Boolean) = view.setVisible(visible)

    /** Shows [text] in the view, or hides the view when there is none. */
    fun setTextOrHide(view: TextView, text: String?) {
        view.text = text
        view.setVisible(!text.isNullOrEmpty())
    }

    /** A row's status: [text], or the view hidden when there is none ([setTextOrHide]). */
    fun bind(view: TextView, text: String?) = setTextOrHide(view, text)
}

/** Shows the view, or removes it from the layout ([setVisible]), under the name that the service record list calls. */
fun View.binding(visible: Boolean) = setVisible(visible)
