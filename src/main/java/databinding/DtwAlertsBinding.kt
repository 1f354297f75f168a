package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout dtw_alerts, as the build tools would generate it. */
class DtwAlertsBinding private constructor(
    private val rootView: View,
    val icon: ImageView,
    val badge: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** The layout's root is a merge: its views go into [parent] (the card), so [attachToParent] is always true. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): DtwAlertsBinding {
            inflater.inflate(R.layout.dtw_alerts, parent, attachToParent)
            return DtwAlertsBinding(parent, parent.findViewById(R.id.icon)!!, parent.findViewById(R.id.badge)!!)
        }
    }
}
