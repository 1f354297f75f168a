package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout dtw_events, as the build tools would generate it. */
class DtwEventsBinding private constructor(
    private val rootView: View,
    val title: TextView,
    val icon: ImageView,
    val lastSync: TextView,
    val helperText: TextView,
    val progessBar: ProgressBar,
    val progressLabel: TextView,
    val events: View,
    val eventsClearDataButton: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** The layout's root is a merge: its views go into [parent] (the card), so [attachToParent] is always true. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): DtwEventsBinding {
            inflater.inflate(R.layout.dtw_events, parent, attachToParent)
            return DtwEventsBinding(
                parent, parent.findViewById(R.id.title)!!, parent.findViewById(R.id.icon)!!,
                parent.findViewById(R.id.lastSync)!!, parent.findViewById(R.id.helperText)!!,
                parent.findViewById(R.id.progessBar)!!, parent.findViewById(R.id.progressLabel)!!,
                parent.findViewById(R.id.events)!!, parent.findViewById(R.id.eventsClearDataButton)!!,
            )
        }
    }
}
