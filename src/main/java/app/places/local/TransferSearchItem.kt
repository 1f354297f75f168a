/*
 * Holds one transfer search result. It gives an item's id and descriptive fields, its place,
 * division and person, and its kit if it has one. Every field but itemId may be null.
 */
package app.places.local

import onekey.data.primitive.ProductId

data class TransferSearchItem(
    val itemId: Long,
    val itemDescription: String?,
    val productId: ProductId?,
    val modelNumber: String?,
    val toolNumber: String?,
    val purchaseLocation: String?,
    val serialNumber: String?,
    val categoryName: String?,
    val placeName: String?,
    val barcodeId: String?,
    val manufacturerName: String?,
    val divisionName: String?,
    val personName: String?,
    val personFirstName: String?,
    val personLastName: String?,
    val imageUrl: String?,
    val kitId: Long?,
    val kitNumber: String?,
    val kitName: String?
)
