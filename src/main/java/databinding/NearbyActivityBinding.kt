/*
 * Inflates nearby_activity and exposes its toolbar and the frame layout meant for fragments. The
 * one-argument inflate delegates to the full one with no parent and attach false.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout nearby_activity, as the build tools would generate it. */
class NearbyActivityBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val fragmentContainer: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * With a null parent, LayoutInflater ignores the root element's layout_ attributes,
         * because there is no parent to build layout params from.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NearbyActivityBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NearbyActivityBinding {
            val root = inflater.inflate(R.layout.nearby_activity, parent, attachToParent)
            return NearbyActivityBinding(root, root.findViewById(R.id.toolbar)!!, root.findViewById(R.id.fragmentContainer)!!)
        }
    }
}
