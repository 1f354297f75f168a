/*
 * Binds the invitation_status layout: inflate builds the view tree, adds it to the parent only on
 * request, and looks up the close button and team name that InvitationStatusFragment fills in and
 * listens to.
 */
package app.invitation.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout invitation_status, as the build tools would generate it. */
class InvitationStatusBinding private constructor(
    private val rootView: View,
    val btnClose: Button,
    val teamName: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lets Java callers call inflate as a static method of InvitationStatusBinding.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InvitationStatusBinding {
            // Inflating with attachToRoot false returns the layout's own root rather than the
            // parent, so the binding always holds the root.
            val root = inflater.inflate(R.layout.invitation_status, parent, false)
            // With a null parent, the root is never added, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // Each !! throws if the layout lacks that id.
            return InvitationStatusBinding(
                root,
                root.findViewById<Button>(R.id.btnClose)!!,
                root.findViewById<TextView>(R.id.teamName)!!,
            )
        }
    }
}
