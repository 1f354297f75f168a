package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The view binding of layout item_title (the footer of lorvovel.LorvoVelFragment's list), as the build tools would generate it. */
class TitleBinding private constructor(private val rootView: TextView, val title: TextView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = TitleBinding(root as TextView, root)
    }
}
