/*
 * Inflates layout item_info and finds each of its views by id once, keeping them as fields for the
 * item info screen. The private constructor leaves inflate as the only way to make one.
 */
package inventory.item.info.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import inventory.item.info.CyclesInformationView

/** The view binding of layout item_info, as the build tools would generate it. */
class ItemInfoBinding private constructor(
    private val rootView: View,
    val cvUsageHistory: View,
    val svCyclesInformation: CyclesInformationView,
    val cvCoinStatus: View,
    val ivCoinIcon: ImageView,
    val tvCoinTitle: TextView,
    val tvCoinSubtitle: TextView,
    val tvStatusMessage: TextView,
    val tvMoreInfoBody: TextView,
    val tvMoreInfoLink: TextView,
    val ivCollapseChevron: ImageView,
    val tvLastSync: TextView,
) : ViewBinding {

    /**
     * When inflate is asked to attach, LayoutInflater returns the parent, so the root is then the
     * parent itself.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemInfoBinding {
            val root = inflater.inflate(R.layout.item_info, parent, attachToParent)
            // Arguments are positional and must follow the constructor's order; each `!!` fails
            // here on a missing id, and a view of the wrong type fails the cast here too.
            return ItemInfoBinding(
                root, root.findViewById(R.id.cvUsageHistory)!!, root.findViewById(R.id.svCyclesInformation)!!,
                root.findViewById(R.id.cvCoinStatus)!!, root.findViewById(R.id.ivCoinIcon)!!, root.findViewById(R.id.tvCoinTitle)!!,
                root.findViewById(R.id.tvCoinSubtitle)!!, root.findViewById(R.id.tvStatusMessage)!!, root.findViewById(R.id.tvMoreInfoBody)!!,
                root.findViewById(R.id.tvMoreInfoLink)!!, root.findViewById(R.id.ivCollapseChevron)!!, root.findViewById(R.id.tvLastSync)!!,
            )
        }
    }
}
