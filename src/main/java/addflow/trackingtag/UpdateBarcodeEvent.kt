/*
 * A view effect carrying barcode text as one string.
 */
package addflow.trackingtag

import effects.ViewEffect

data class UpdateBarcodeEvent(val barcodeText: String) : ViewEffect
