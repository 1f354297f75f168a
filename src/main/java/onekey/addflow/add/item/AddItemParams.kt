package onekey.addflow.add.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.NavAction

/** What the add-item form opens with: an item type (from the item type choice) or a product that a search found. */
sealed class AddItemParams : Parcelable {
    abstract val navAction: NavAction

    @Parcelize
    data class ItemId(
        override val navAction: NavAction,
        val itemTypeId: Int,
        val analyticCustomDimensions: Map<String, String>?,
    ) : AddItemParams()

    @Parcelize
    data class ProductSummary(
        override val navAction: NavAction,
        val productSummary: AddItemProductSummary,
    ) : AddItemParams()

    /** An inventory item [itemId] and the tool [toolId] that the tool-id scanner found for it. */
    @Parcelize
    data class ItemAndToolId(
        override val navAction: NavAction,
        val itemId: Int,
        val toolId: onekey.data.primitive.ToolId,
    ) : AddItemParams()

    /** A tick that its connection found: its product, its id and its serial number. */
    @Parcelize
    data class Tick(
        override val navAction: NavAction,
        val productId: onekey.data.primitive.ProductId,
        val id: Int,
        val serialNumber: String,
    ) : AddItemParams()

    /** A tool that the legacy tool management connected to: its product, its position and its serial number. */
    @Parcelize
    data class InventoryItemDetails(
        val productId: onekey.data.primitive.ProductId,
        val position: Int,
        val serialNumber: String,
        override val navAction: NavAction = NavAction.FINISH,
    ) : AddItemParams()

    /** A tool that the legacy tool management names by its position [id]. */
    @Parcelize
    data class AddItemByIdParams(val id: Int, override val navAction: NavAction = NavAction.FINISH) : AddItemParams()

    /** An empty form. */
    @Parcelize
    data object AddItemDefaultParams : AddItemParams() {
        override val navAction: NavAction get() = NavAction.FINISH
    }
}

/**
 * The product that the add-item form is opened for: its model number ([displayName]), its description ([name]) and
 * image and whether it is a kit, in the order that the product search navigation gives them, and the manufacturer that the
 * add-to-inventory search picks for it.
 */
@Parcelize
data class AddItemProductSummary(
    val productId: Long = 0,
    val displayName: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val isKit: Boolean = false,
    val manufacturerId: Long? = null,
    /** A QR scan's product: the codes that it was found by, when it was scanned, and the tool's serial number. */
    val barcode: String? = null,
    val scannedBarcodeDate: Long? = null,
    val supportNumber: String? = null,
    val toolId: String? = null,
    val upc: String? = null,
    val serialNumber: String? = null,
) : Parcelable
