package layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates list rows from their parent's context. */
object PropertyReferenceFactory {
    /** The layout [layoutId] inflated with [parent]'s context into [root]; [parentName] names the parent argument. */
    fun inflate(parent: ViewGroup, parentName: String, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
