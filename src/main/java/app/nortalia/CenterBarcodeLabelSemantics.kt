package app.nortalia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block for the center-barcode label, with tag "center_barcode_label".
 */
object CenterBarcodeLabelSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    V0.z_2.i(receiver, "center_barcode_label")
  }
}
