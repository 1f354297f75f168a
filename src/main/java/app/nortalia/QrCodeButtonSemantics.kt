package app.nortalia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Sets the QR code scanner button semantics. */
internal object QrCodeButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The tag string is fixed. Lookups by tag must use this exact value.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "qr_code_scanner_button"
    }
}
