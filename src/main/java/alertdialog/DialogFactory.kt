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

    /** The error alert, under the name that the people screens call. */
    fun errorDialog(resources: ResourceProvider, message: String) = createErrorDialog(resources, message)

    /** An alert with one OK button: text alone, or text as the title over additionalText. */
    fun create(resourceProvider: ResourceProvider, text: String, additionalText: String? = null) =
        DialogState(if (additionalText != null) text else null, additionalText ?: text, listOf(DialogButton(resourceProvider.getString(R.string.ok))))

    /** [create], under the name that the service record screens call. */
    fun createAlert(resourceProvider: ResourceProvider, text: String) = create(resourceProvider, text)
    /** An alert with one OK button, under the name that the add-place screens call. */
    fun messageDialog(resourceProvider: ResourceProvider, message: String) = create(resourceProvider, message)

    /** [create], under the name that the home base details call. */
    fun createDialog(resourceProvider: ResourceProvider, message: String) = create(resourceProvider, message)

    /** Asks whether to save the changes to name; saving runs onConfirm. */
    fun confirm(resourceProvider: ResourceProvider, name: String, onConfirm: () -> Unit) = DialogState(
        resourceProvider.getString(R.string.are_you_sure),
        name,
        listOf(DialogButton(resourceProvider.getString(R.string.cancel)), DialogButton(resourceProvider.getString(R.string.action_save), onConfirm))
    )

    private fun dialog(title: String, message: String) =
        ShowDialogEffect(TextValue.Literal(title), TextValue.Literal(message), TextValue.Resource(R.string.ok), true, null)
}

/** [DialogFactory.create], under the name that the service record editor calls. */
fun dialog(resourceProvider: ResourceProvider, text: String) = DialogFactory.create(resourceProvider, text)
/** An alert with one OK button, as the place conversion screen makes it. */
fun createDialog(resourceProvider: ResourceProvider, message: String) = DialogFactory.create(resourceProvider, message)

/** [DialogFactory.create], as the project/job details call it on their resources. */
fun ResourceProvider.createSimpleDialog(message: String) = DialogFactory.create(this, message)
