/*
 * Inflates create_account and keeps its toolbar, maintenance message, email and password inputs,
 * newsletter checkbox, postal code view, country and trade buttons, and create button. inflate
 * looks up every view with an explicit type, so a missing id fails there. postalCodeInput, by
 * contrast, only casts the stored postal code view when it is read.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.shared.ui.HorizontalArrowButton
import onekey.shared.ui.PasswordEntryField
import onekey.shared.ui.maintenancemessage.MaintenanceMessageView

/** View binding of layout create_account. */
class CreateAccountBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val maintenanceMessage: MaintenanceMessageView,
    val inputEmail: EditText,
    val passwordField: PasswordEntryField,
    val cbNewsletter: CheckBox,
    val inputLayoutZip: View,
    val btnCountry: HorizontalArrowButton,
    val btnTrade: HorizontalArrowButton,
    val actionCreateAccount: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The postal code's field ([inputLayoutZip]). */
    val postalCodeInput: EditText get() = inputLayoutZip as EditText

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CreateAccountBinding {
            // With attachToParent true and a non-null parent, root is the parent itself.
            val root = inflater.inflate(R.layout.create_account, parent, attachToParent)
            return CreateAccountBinding(
                root,
                root.findViewById<Toolbar>(R.id.toolbar)!!,
                root.findViewById<MaintenanceMessageView>(R.id.maintenanceMessage)!!,
                root.findViewById<EditText>(R.id.inputEmail)!!,
                root.findViewById<PasswordEntryField>(R.id.passwordField)!!,
                root.findViewById<CheckBox>(R.id.cbNewsletter)!!,
                root.findViewById<View>(R.id.inputLayoutZip)!!,
                root.findViewById<HorizontalArrowButton>(R.id.btnCountry)!!,
                root.findViewById<HorizontalArrowButton>(R.id.btnTrade)!!,
                root.findViewById<Button>(R.id.actionCreateAccount)!!,
            )
        }
    }
}
