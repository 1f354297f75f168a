/*
 * Wraps an item_header row that is already inflated. bind looks up ten child views by id under the
 * given root and stores them, with the root, as typed properties. The header fields (card,
 * container, label and count) come on top of the click area, icon, date, title, subtitle and
 * description that ItemBinding also holds.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout item_header (a group's first event in lorvovel.LorvoVelFragment), as the build tools would generate it. */
class HeaderBinding private constructor(
    private val rootView: View,
    val card: View,
    val headerContainer: View,
    val headerLabel: TextView,
    val headerCount: TextView,
    val clickArea: View,
    val icon: ImageView,
    val date: TextView,
    val title: TextView,
    val subtitle: TextView,
    val description: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Nothing is inflated here, so root must already contain every id. Each lookup ends in !!
         * and throws on the first one that is missing.
         */
        @JvmStatic
        fun bind(root: View) = HeaderBinding(
            root, root.findViewById(R.id.card)!!, root.findViewById(R.id.headerContainer)!!,
            root.findViewById(R.id.headerLabel)!!, root.findViewById(R.id.headerCount)!!, root.findViewById(R.id.clickArea)!!,
            root.findViewById(R.id.icon)!!, root.findViewById(R.id.date)!!, root.findViewById(R.id.title)!!,
            root.findViewById(R.id.subtitle)!!, root.findViewById(R.id.description)!!,
        )
    }
}
