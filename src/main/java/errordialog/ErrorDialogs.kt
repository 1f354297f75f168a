package errordialog

import alertdialog.DialogButton
import alertdialog.DialogState
import com.ralvalia.onekey.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** The error dialogs that the tool screens show. */
object ErrorDialogs {
    /** The tool didn't answer Identify; its button runs [onTryAgain]. */
    fun identifyFailed(resources: ResourceProvider, onTryAgain: () -> Unit) = DialogState(
        title = resources.getString(R.string.hr_identify_failed),
        body = resources.getString(R.string.hr_identify_failed_body),
        buttons = listOf(DialogButton(resources.getString(R.string.hr_try_again), onClick = onTryAgain)),
    )
}
