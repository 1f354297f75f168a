package app.nortalia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block for the enter-or-scan label, with tag "enter_or_scan_label".
 */
object EnterOrScanLabelSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    V0.z_2.i(receiver, "enter_or_scan_label")
  }
}
