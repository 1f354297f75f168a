/*
 * Holds layout choose_data's root and its button. inflate attaches the root to the parent itself,
 * and only when attachToParent is set.
 */
package choosedata.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout choose_data, as the build tools would generate it. */
class ChooseDataBinding private constructor(
    private val rootView: View,
    val button: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChooseDataBinding {
            // Passing false keeps root as the layout's own root view, because inflate with attach
            // true would return the parent instead.
            val root = inflater.inflate(R.layout.choose_data, parent, false)
            if (attachToParent) parent?.addView(root)
            // If the layout has no view with id button, the !! throws here at inflation rather
            // than later on a click.
            return ChooseDataBinding(root, root.findViewById<Button>(R.id.button)!!)
        }
    }
}
