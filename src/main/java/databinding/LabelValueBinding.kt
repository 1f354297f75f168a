package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout label_value, as the build tools would generate it. */
class LabelValueBinding private constructor(
    private val rootView: View,
    val tvLabel: TextView,
    val tvValue: TextView,
    val divider: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** The layout's root is a merge: its views go into [parent] (the button), so [attachToParent] is always true. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): LabelValueBinding {
            inflater.inflate(R.layout.label_value, parent, attachToParent)
            return LabelValueBinding(parent, parent.findViewById(R.id.tvLabel)!!, parent.findViewById(R.id.tvValue)!!, parent.findViewById(R.id.divider)!!)
        }
    }
}
