/*
 * Sets the test tag "center_barcode_label" so UI tests can find the center-barcode prompt text.
 */
package app.nortalia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object CenterBarcodeLabelSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.testTag = "center_barcode_label"
  }
}
