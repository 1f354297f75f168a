package viewfinder

import android.view.View
import androidx.viewbinding.ViewBindings

/** View binding's child lookup (androidx.viewbinding.ViewBindings) under the name that the hand-bound views call. */
object ViewFinder {
    fun findChild(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
