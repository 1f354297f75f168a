package onekey.addflow.data

/** A product that the product search finds for a scanned code: its barcode, support number, tool id and UPC. */
data class ProductSearchResponse(
    val barcode: String? = null,
    val supportNumber: String? = null,
    val toolId: String? = null,
    val upc: String? = null,
)
