package alertdialog

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import app.nav.core.DialogHost

/** What shows a full-screen help: the action that its close button runs, or null for no close button. */
fun interface CloseButtonHost {
    fun closeAction(): (() -> Unit)?
}

/** The close button's tap: runs [closeAction], then closes the dialog that [dismissHandler] shows. */
fun onFullScreenCloseClick(closeAction: () -> Unit, dismissHandler: DialogHost) {
    closeAction()
    dismissHandler.dismiss()
}

/** The full-screen help's close mark. */
@Composable
fun FullScreenCloseIcon() = Icon(Icons.Filled.Close, contentDescription = "Close")
