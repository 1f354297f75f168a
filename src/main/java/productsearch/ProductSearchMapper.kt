package productsearch

import onekey.addflow.data.ProductSearchResponse
import onekey.addflow.data.ProductSummary

/** The product search's answers as the add flows show a product. */
object ProductSearchMapper {
    fun toProductSummary(response: ProductSearchResponse) = ProductSummary(
        barcode = response.barcode, supportNumber = response.supportNumber, toolId = response.toolId, upc = response.upc,
    )
}
