package app.util

/**
 * Stands for app.util.Helpers (pending/app/util/Helpers.kt), which can't compile here, with
 * the members that the build calls: role selection's comparators' (that file holds it as compareValues) and the
 * item screens' mpbid.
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

    /** The education modal's params for its one page, [source]. */
    @JvmStatic fun buildEducationParams(source: onekey.compose.controls.EducationModalData) =
        onekey.compose.controls.EducationModalParams(listOf(source))
}
