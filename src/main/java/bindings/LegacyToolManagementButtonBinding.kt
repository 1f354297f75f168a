/*
 * Holds the legacy tool management button's two images and text view with their LinearLayout root,
 * which getRoot returns as given.
 */
package bindings

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of layout legacy_tool_management_button. */
class LegacyToolManagementButtonBinding(
    private val rootView: LinearLayout,
    val ivIxdaVexButton: ImageView,
    val ivIxdaVexButtonIcon: ImageView,
    val tvIxdaVex: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
