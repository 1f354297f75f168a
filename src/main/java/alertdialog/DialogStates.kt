package alertdialog

import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** An alert with [message] and one OK button ([DialogFactory.create]), under the name that the upload detail calls. */
fun ResourceProvider.dialogState(message: String) = DialogFactory.create(this, message)
