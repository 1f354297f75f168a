package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The view binding of layout item_progress (a loading row of lorvovel.LorvoVelFragment's list), as the build tools would generate it. */
class ProgressBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = ProgressBinding(root)
    }
}
