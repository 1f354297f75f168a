/*
 * Holds the secure tool button's arrow, icon and title views with their LinearLayout root, which
 * getRoot returns; nothing is inflated here.
 */
package br

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of layout legacy_tool_management_secure_tool_button. */
class LegacyIxdaVexSecureToolButtonBinding(
    private val rootView: LinearLayout,
    val ivSecureToolButtonArrow: ImageView,
    val ivSecureToolButtonIcon: ImageView,
    val tvSecureToolButtonTitle: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
