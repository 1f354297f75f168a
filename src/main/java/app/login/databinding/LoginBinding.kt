/*
 * Holds the login layout's views as properties: a LinearLayout root with the email and password
 * fields and their layouts, the EULA container and button, the maintenance banner and the toolbar.
 * Whoever constructs it must pass views that already belong to that root.
 */
package app.login.databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import onekey.shared.ui.maintenancemessage.MaintenanceMessageView

/**
 * The view binding of layout login, as the build tools would generate it; LoginFragment binds it.
 */
class LoginBinding(
    private val rootView: LinearLayout,
    val titleView: TextView,
    val eulaYesButton: AppCompatButton,
    val logoView: ImageView,
    val primaryButton: AppCompatButton,
    val eulaContainer: LinearLayout,
    val inputEmail: TextInputEditText,
    val emailLayout: TextInputLayout,
    val passwordLayout: TextInputLayout,
    val inputPassword: TextInputEditText,
    val maintenanceView: MaintenanceMessageView,
    val toolbar: Toolbar,
) : ViewBinding {
    /**
     * Returns the LinearLayout type itself rather than View, so callers get the root's concrete
     * type without a cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
