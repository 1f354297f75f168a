package app.barcode

/** A barcode that a scan read or a user typed: its text. */
typealias BarcodeResult = String
