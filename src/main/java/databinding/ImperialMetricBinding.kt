package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout imperial_metric, as the build tools would generate it. */
class ImperialMetricBinding private constructor(
    private val rootView: View,
    val btnImperial: Button,
    val btnMetric: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** The layout's root is a merge: its buttons go into [parent] (the switch), so [attachToParent] is always true. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ImperialMetricBinding {
            inflater.inflate(R.layout.imperial_metric, parent, attachToParent)
            return ImperialMetricBinding(parent, parent.findViewById(R.id.btnImperial)!!, parent.findViewById(R.id.btnMetric)!!)
        }
    }
}
