/*
 * Semantics block that tags the barcode text field so UI tests can find it.
 */
package app.nortalia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

val BarcodeFieldSemantics: SemanticsPropertyReceiver.() -> Unit = {
    this.testTag = "barcode_text_field"
}
