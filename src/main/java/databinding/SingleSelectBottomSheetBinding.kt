/*
 * Binds an inflated single_select_bottom_sheet tree to its title, option list, two action buttons
 * and close control.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** View binding of layout single_select_bottom_sheet. */
class SingleSelectBottomSheetBinding(
    private val rootView: View,
    val titleText: TextView,
    val optionsList: ListView,
    val firstActionButton: Button,
    val secondActionButton: Button,
    val closeButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The caller inflates the tree, and the ids carry the single_select_ prefix. closeButton
         * is looked up as plain View, so any view type under that id binds. An absent id throws
         * through !!.
         */
        fun bind(view: View) = SingleSelectBottomSheetBinding(
            view,
            view.findViewById<TextView>(R.id.single_select_title)!!,
            view.findViewById<ListView>(R.id.single_select_options)!!,
            view.findViewById<Button>(R.id.single_select_first_action)!!,
            view.findViewById<Button>(R.id.single_select_second_action)!!,
            view.findViewById<View>(R.id.single_select_close_button)!!,
        )
    }
}
