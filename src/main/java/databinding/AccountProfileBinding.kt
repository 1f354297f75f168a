/*
 * Inflates the account_profile layout and holds its screen's views in fields. inflate looks up
 * each view by id and passes them to the constructor in the order the fields are declared.
 * Construction fails at once with a NullPointerException if any id is missing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.ralvalia.mymilwaukee.R
import ui.ArrowButton
import ui.ProfileImageView
import androidx.viewbinding.ViewBinding

/** The account profile screen's views, as AccountProfileFragment binds them. */
class AccountProfileBinding(
    private val rootView: View,
    val txtFirstName: EditText,
    val txtLastName: EditText,
    val txtTitle: EditText,
    val txtPhone: EditText,
    val arrowButton: ArrowButton,
    val arrowButton1: ArrowButton,
    val button: Button,
    val button1: Button,
    val button2: Button,
    val profileImage: ProfileImageView,
    val llVerifyEmail: LinearLayout,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The attach flag goes straight to LayoutInflater. When attach is true and parent is
         * non-null, inflate returns the parent itself, so root, getRoot and every lookup then
         * refer to the parent rather than the layout's own root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AccountProfileBinding {
            val root = inflater.inflate(R.layout.account_profile, parent, attach)
            fun <T : View> view(id: Int): T = root.findViewById<T>(id)!!
            return AccountProfileBinding(
                root, view(R.id.txtFirstName), view(R.id.txtLastName), view(R.id.txtTitle), view(R.id.txtPhone),
                view(R.id.arrowButton), view(R.id.arrowButton1), view(R.id.button), view(R.id.button1), view(R.id.button2),
                view(R.id.profileImage), view(R.id.llVerifyEmail)
            )
        }
    }
}
