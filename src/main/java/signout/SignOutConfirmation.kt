/*
 * Asks for confirmation before signing out, showing a dialog whose title, message and button texts
 * are read from the app context's string resources; the confirm button starts the view model's
 * sign-out in a coroutine, and the secondary cancel button is given no click action.
 */
package signout

import alertdialog.DialogButton
import alertdialog.DialogState
import alertdialog.ButtonType
import app.dialogs.DialogEffect
import app.nav.core.DialogHost
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.APP_CONTEXT
import kotlinx.coroutines.launch
import onekey.settings.main.SettingsViewModel

/** Asks before signing out; signing out is left to [viewModel]. */
class SignOutConfirmation(private val viewModel: SettingsViewModel) : DialogEffect {
    /**
     * The dialog below is built with this same tag.
     */
    override val tag: String get() = "sign_out_confirmation"

    /**
     * The dialog is built again on each call.
     */
    override fun createDialog(): DialogHost = DialogState(
        title = APP_CONTEXT.getString(R.string.sign_out_title),
        message = APP_CONTEXT.getString(R.string.sign_out_message),
        buttons = listOf(
            DialogButton(APP_CONTEXT.getString(R.string.sign_out_confirm), onClick = { viewModel.launch { viewModel.signOut() } }),
            DialogButton(APP_CONTEXT.getString(R.string.sign_out_cancel), type = ButtonType.SECONDARY),
        ),
        tag = tag
    ).createDialog()
}
