/*
 * Inflates the invite_education layout and keeps its root, its six buttons and its description
 * text as typed fields, so callers reach each view without looking it up. The private constructor
 * leaves inflate as the only way to build one.
 */
package education.invite.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout invite_education, as the build tools would generate it. */
class InviteEducationBinding private constructor(
    private val rootView: View,
    val btnAcceptInvite: Button,
    val btnClose: Button,
    val btnAssignAdmin: Button,
    val btnDeleteItems: Button,
    val btnDecline: Button,
    val btnLater: Button,
    val descriptionText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InviteEducationBinding {
            // The layout is inflated with attachToParent false, so parent only supplies the layout
            // params; the line after it does any attaching.
            val root = inflater.inflate(R.layout.invite_education, parent, false)
            // With a null parent, attachToParent has no effect and the root stays detached.
            if (attachToParent) parent?.addView(root)
            // Each lookup is asserted with !!, so a layout that lacks any of these ids throws a
            // NullPointerException here instead of handing back a binding with a missing view.
            return InviteEducationBinding(
                root,
                root.findViewById<Button>(R.id.btnAcceptInvite)!!,
                root.findViewById<Button>(R.id.btnClose)!!,
                root.findViewById<Button>(R.id.btnAssignAdmin)!!,
                root.findViewById<Button>(R.id.btnDeleteItems)!!,
                root.findViewById<Button>(R.id.btnDecline)!!,
                root.findViewById<Button>(R.id.btnLater)!!,
                root.findViewById<TextView>(R.id.descriptionText)!!,
            )
        }
    }
}
