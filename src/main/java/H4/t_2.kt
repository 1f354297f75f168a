package H4

import android.view.View
import androidx.viewbinding.ViewBindings

/** androidx's [ViewBindings], under the name through which the first commit's Java bindings find their views. */
object t_2 {
    @JvmStatic
    fun <T : View> j(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)
}
