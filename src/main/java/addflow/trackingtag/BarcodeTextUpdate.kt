package addflow.trackingtag

import effects.ViewEffect

/** The text of the scan's code field as it is typed, with the field's error (none while it is typed). */
data class BarcodeTextUpdate(val barcodeText: String, val error: String?) : ViewEffect
