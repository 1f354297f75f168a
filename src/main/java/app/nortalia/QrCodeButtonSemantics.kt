package app.nortalia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Sets the QR code scanner button semantics. */
internal object QrCodeButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The tag string is fixed. Lookups by tag must use this exact value.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) =
        V0.z_2.i(semantics, "qr_code_scanner_button")
}
