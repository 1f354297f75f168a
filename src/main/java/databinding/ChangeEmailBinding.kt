/*
 * Holds the change-email screen's button, toolbar, email field and password field under a
 * LinearLayout root. There is no inflate or bind here, so the caller finds each view and passes it
 * in.
 */
package databinding

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import onekey.shared.ui.PasswordEntryField

/** The change-email screen's views, as ChangeEmailFragment binds them. */
class ChangeEmailBinding(
    private val rootView: LinearLayout,
    val change: AppCompatButton,
    val toolbar: Toolbar,
    val txtEmail: TextInputEditText,
    val password: PasswordEntryField,
) : ViewBinding {
    override fun getRoot() = rootView
}
