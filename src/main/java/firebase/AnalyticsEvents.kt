package firebase

/** The analytics events of the item's barcode on the item detail. */
object AnalyticsEvents {
    object AddBarcode {
        val ScanBarcode: FirebaseEvent = object : FirebaseEvent("add_barcode_scan_barcode") {}
        val Remove: FirebaseEvent = object : FirebaseEvent("add_barcode_remove") {}
    }
}
