/*
 * Inflates layout invite_person and finds its e-mail field, error text, role spinner and two
 * buttons by id once, keeping them as fields. The private constructor leaves inflate as the only
 * way to make one.
 */
package invitebinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout invite_person, as the build tools would generate it. */
class InvitePersonBinding private constructor(
    private val rootView: View,
    val etInviteEmail: EditText,
    val tvInviteError: TextView,
    val spInviteRole: Spinner,
    val btnSendInvite: Button,
    val btnInviteCancel: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InvitePersonBinding {
            val root = inflater.inflate(R.layout.invite_person, parent, attachToParent)
            // Arguments follow the constructor's order; each `!!` fails here on a missing id
            // rather than when the view is first used.
            return InvitePersonBinding(
                root,
                root.findViewById(R.id.etInviteEmail)!!,
                root.findViewById(R.id.tvInviteError)!!,
                root.findViewById(R.id.spInviteRole)!!,
                root.findViewById(R.id.btnSendInvite)!!,
                root.findViewById(R.id.btnInviteCancel)!!,
            )
        }
    }
}
