/*
 * Inflates nearby_action_item and exposes its text and button. The private constructor makes
 * inflate the only way to build a binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout nearby_action_item, as the build tools would generate it. */
class NearbyActionItemBinding private constructor(
    private val rootView: View,
    val text: TextView,
    val button: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NearbyActionItemBinding {
            val root = inflater.inflate(R.layout.nearby_action_item, parent, attachToParent)
            // Both views are looked up under the inflated root; a missing id throws through !!
            // instead of yielding null.
            return NearbyActionItemBinding(root, root.findViewById(R.id.text)!!, root.findViewById(R.id.button)!!)
        }
    }
}
