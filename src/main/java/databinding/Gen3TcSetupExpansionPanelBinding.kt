package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout gen3_tc_setup_expansion_panel, as the build tools would generate it. */
class Gen3TcSetupExpansionPanelBinding private constructor(
    private val rootView: View,
    val llTitle: View,
    val tvTitle: TextView,
    val ivExpand: ImageView,
    val lvContent: ListView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** The layout's root is a merge: its views go into [parent] (the panel), so [attachToParent] is always true. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): Gen3TcSetupExpansionPanelBinding {
            inflater.inflate(R.layout.gen3_tc_setup_expansion_panel, parent, attachToParent)
            return Gen3TcSetupExpansionPanelBinding(
                parent, parent.findViewById(R.id.llTitle)!!, parent.findViewById(R.id.tvTitle)!!,
                parent.findViewById(R.id.ivExpand)!!, parent.findViewById(R.id.lvContent)!!,
            )
        }
    }
}
