package alertdialog

import app.dialog.ShowDialogEffect
import app.dialog.TextValue
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.mymilwaukee.R

/** Alerts with one OK button: an error, or a piece of news. */
object DialogFactory {
    fun createErrorDialog(resourceProvider: ResourceProvider, message: String) =
        dialog(resourceProvider.getString(R.string.error_title), message)

    fun createInfoDialog(resourceProvider: ResourceProvider, message: String) =
        dialog(resourceProvider.getString(R.string.account_profile_title), message)

    private fun dialog(title: String, message: String) =
        ShowDialogEffect(TextValue.Literal(title), TextValue.Literal(message), TextValue.Resource(R.string.ok), true, null)
}
