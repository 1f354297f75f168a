/*
 * Sets the test tag "scan_title" so UI tests can find the scanner title text.
 */
package app.nortalia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object ScanTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.testTag = "scan_title"
  }
}
