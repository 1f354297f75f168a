/*
 * Inflates list_header, attaching it to the parent only when asked, and pairs the root with its
 * TextView tvHeader.
 */
package header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout list_header, as the build tools would generate it. */
class ListHeaderBinding private constructor(private val rootView: View, val tvHeader: TextView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListHeaderBinding =
            bind(inflater.inflate(R.layout.list_header, parent, attachToParent))

        /**
         * Throws a NullPointerException when the root has no view with id tvHeader.
         */
        @JvmStatic
        fun bind(root: View) = ListHeaderBinding(root, root.findViewById(R.id.tvHeader)!!)
    }
}
