/*
 * Binds an already inflated select_option view to its title container, title, subtitle, option
 * list and cancel button.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** View binding of layout select_option. */
class SelectOptionBinding(
    private val rootView: View,
    val titleContainer: View,
    val tvTitle: TextView,
    val tvSubTitle: TextView,
    val optionsList: ListView,
    val button: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The caller supplies the tree, since there is no inflate here. The resource ids differ
         * from the field names; for example, select_option_cancel becomes button. Any absent id
         * throws through !!.
         */
        fun bind(view: View) = SelectOptionBinding(
            view,
            view.findViewById<View>(R.id.select_option_title_container)!!,
            view.findViewById<TextView>(R.id.select_option_title)!!,
            view.findViewById<TextView>(R.id.select_option_sub_title)!!,
            view.findViewById<ListView>(R.id.select_option_options)!!,
            view.findViewById<Button>(R.id.select_option_cancel)!!,
        )
    }
}
