/*
 * Mutable display model for one pending transfer item. Each Visible or use flag tells the view
 * whether to show its paired value, such as an image URL or a placeholder id.
 */
package transfer.signoff.model

data class PendingTransferItemSummary(
    var itemId: Int,
    var itemDescription: String?,
    var serialNumber: String?,
    var serialNumberVisible: Boolean,
    var barcodeId: String?,
    var barcodeIdVisible: Boolean,
    var manufacturerIsPrimary: Boolean,
    var modelNumberLabel: String?,
    var modelNumberAndToolNumber: String?,
    var confirmed: Boolean,
    var imageUrl: String?,
    var useImageUrl: Boolean,
    var imagePlaceHolderId: Int,
    var useImagePlaceHolder: Boolean
)
