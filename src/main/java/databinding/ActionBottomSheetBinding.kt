/*
 * Wraps an already inflated action_bottom_sheet view and exposes its title, its two action buttons
 * and its close button. Nothing here inflates a layout or sets listeners.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** View binding of layout action_bottom_sheet. */
class ActionBottomSheetBinding(
    private val rootView: View,
    val titleText: TextView,
    val firstActionButton: Button,
    val secondActionButton: Button,
    val closeButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The given view becomes the root. A missing id throws a NullPointerException through !!
         * before the binding exists.
         */
        fun bind(view: View) = ActionBottomSheetBinding(
            view,
            view.findViewById<TextView>(R.id.action_sheet_title)!!,
            view.findViewById<Button>(R.id.action_sheet_first_action)!!,
            view.findViewById<Button>(R.id.action_sheet_second_action)!!,
            view.findViewById<View>(R.id.action_sheet_close_button)!!,
        )
    }
}
