package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a binding's views below its root. */
object ViewFinder {
    /** The view of [id] among [root]'s descendants, or null. */
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}
