/*
 * Sets the test tag "enter_or_scan_label" so UI tests can find the enter-or-scan prompt text.
 */
package app.nortalia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object EnterOrScanLabelSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.testTag = "enter_or_scan_label"
  }
}
