package app.nortalia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block attached to the scanner title text, with tag "scan_title".
 */
object ScanTitleSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    V0.z_2.i(receiver, "scan_title")
  }
}
