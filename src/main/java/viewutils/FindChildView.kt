package viewutils

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view of [id] under [view], or null when it has none. */
fun <T : View> findChildView(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)
