package app.passwordbinding

import androidx.viewbinding.ViewBinding
import onekey.shared.ui.PasswordEntryField
import ui.TextEntryField

/** The views of the password screen: the code's field and the password's field. */
interface PasswordBinding : ViewBinding {
    val safcField: TextEntryField
    val passwordField: PasswordEntryField
}
