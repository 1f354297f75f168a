/*
 * Holds the setup_item layout's single CheckedTextView. inflate builds the tree, and bind finds
 * the view in it, throwing through !! if it is absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** View binding of layout setup_item. */
class SetupItemBinding(private val rootView: View, val checkedText: CheckedTextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = SetupItemBinding(view, view.findViewById<CheckedTextView>(R.id.checkedText)!!)

        /**
         * With attachToParent true, bind receives parent and searches its tree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.setup_item, parent, attachToParent))
    }
}
