package alertdialog

import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** An alert with [message] and OK to close it. */
fun createAlertDialog(resources: ResourceProvider, message: String) =
    DialogState(message = message, buttons = listOf(DialogButton(resources.getString(R.string.button_okay))))
