/*
 * Shows a full-screen close icon button only when the host supplies a close action; a click passes
 * that action and the dialog host to onFullScreenCloseClick.
 */
package alertdialog

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.nav.core.DialogHost

@Composable
fun FullScreenCloseButtonContent(
  host: CloseButtonHost,
  dismissHandler: DialogHost
) {
  val closeAction = host.closeAction()
  if (closeAction != null) {
    IconButton(
      onClick = { onFullScreenCloseClick(closeAction, dismissHandler) },
      modifier = Modifier.testTag("full_screen_close_button"),
    ) {
      FullScreenCloseIcon()
    }
  }
}
