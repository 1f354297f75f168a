package onekey.kits.barcode

import java.io.Serializable

/** What the kit's barcode scanner opens with: the items selected so far. */
data class KitBarcodeScannerParams(val selectedItems: Set<Any?>, val mode: KitBarcodeScannerMode) : Serializable

sealed class KitBarcodeScannerMode : Serializable {
    object Default : KitBarcodeScannerMode()
    /** Scanning for the kit audit [auditId]. */
    data class Audit(val auditId: Long) : KitBarcodeScannerMode()
}
