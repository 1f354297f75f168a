package barcode

import android.view.View
import android.widget.EditText

/** The hand entry of a barcode: its [root] and the barcode's field. */
class BarcodeEntryBinding(val root: View, val barcodeInput: EditText)
