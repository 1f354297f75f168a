package app.util

/**
 * The app's helpers, with the members that the build calls: role selection's comparators' and the
 * item screens' mpbid, and the tracking tag attachment's texts of a tracker and its refresh rates.
 */
object Helpers {
    /** Nulls first; two nulls are equal. */
    @JvmStatic fun <T : Comparable<T>> compareNullable(first: T?, second: T?): Int = compareValues(first, second)

    /** The item's id on the tool bus from its product and serial number ids; null unless it has both (the table keeps no tick or item instance). */
    @JvmStatic fun toMpbid(item: app.inventory.dao.InventoryItemDetails): onekey.data.primitive.Mpbid? {
        val product = item.productId ?: return null
        val serial = item.serialNumberId ?: return null
        return onekey.data.primitive.Mpbid(product, serial)
    }

    /** The item's barcode, as the item detail shows it. */
    @JvmStatic fun getShortNote(item: app.inventory.dao.InventoryItemDetails): String? = item.barcode

    /** Whether the item is a tracker itself: its description is a tracking tag's or a cellular tracker's. */
    @JvmStatic fun isTrackingDeviceItem(item: app.inventory.dao.InventoryItemDetails, resources: com.ralvalia.onekey.core.util.resources.ResourceProvider): Boolean =
        item.itemDescription != null && item.itemDescription in listOf(
            getProductDescription(resources, null), getProductDescription(resources, onekey.data.primitive.ProductId(0)),
        )

    /** The tracker's kind: a cellular tracker when it has a product, else a tracking tag. */
    @JvmStatic fun getProductTypeName(resources: com.ralvalia.onekey.core.util.resources.ResourceProvider, productId: onekey.data.primitive.ProductId?): String =
        resources.getString(if (productId == null) com.ralvalia.mymilwaukee.R.string.tracking_tag_type else com.ralvalia.mymilwaukee.R.string.cellular_tracker_type)

    @JvmStatic fun getProductDescription(resources: com.ralvalia.onekey.core.util.resources.ResourceProvider, productId: onekey.data.primitive.ProductId?): String =
        resources.getString(if (productId == null) com.ralvalia.mymilwaukee.R.string.tracking_tag_description else com.ralvalia.mymilwaukee.R.string.cellular_tracker_description)

    /** The refresh rates' labels, in the order of `onekey.data.CellularRefreshRate.displayIndex`. */
    @JvmStatic fun getStringsForIds(resources: com.ralvalia.onekey.core.util.resources.ResourceProvider): List<String> = listOf(
        com.ralvalia.mymilwaukee.R.string.refresh_rate_15_minutes, com.ralvalia.mymilwaukee.R.string.refresh_rate_1_hour,
        com.ralvalia.mymilwaukee.R.string.refresh_rate_1_day,
    ).map { resources.getString(it) }

    /** The education modal's params for its one page, [source]. */
    @JvmStatic fun buildEducationParams(source: onekey.compose.controls.EducationModalData) =
        onekey.compose.controls.EducationModalParams(listOf(source))
}
