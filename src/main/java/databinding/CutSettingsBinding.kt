/*
 * Inflates cut_settings and keeps four views: a scroll view, two LinearLayout containers and a
 * progress bar.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The cut settings' views, as their updaters show and hide them. */
class CutSettingsBinding(
    private val rootView: View,
    val scrollView: ScrollView,
    val wirelessModeContainer: LinearLayout,
    val unableToReadModeContainer: LinearLayout,
    val progressView: ProgressBar,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * attach goes straight to LayoutInflater, so with attach true and a non-null parent, root
         * is the parent and the lookups search it. All four ids must exist, or !! throws.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CutSettingsBinding {
            val root = inflater.inflate(R.layout.cut_settings, parent, attach)
            fun <T : View> view(id: Int): T = root.findViewById<T>(id)!!
            return CutSettingsBinding(
                root, view(R.id.scrollView), view(R.id.wirelessModeContainer), view(R.id.unableToReadModeContainer),
                view(R.id.progressView)
            )
        }
    }
}
