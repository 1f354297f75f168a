package app.places.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.Dispatchers
import java.util.Date
import kits.KitDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import onekey.data.InventoryFilterOptions
import onekey.data.OrderingType
import onekey.inventory.dao.InventoryDatabase
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.places.data.PlacesInventoryItem

/**
 * The inventory's items by place and kit (places_inventory_items): a view over the inventory table that the bulk sync
 * keeps ([InventoryDatabase]), in place of the Room database, running the DAO's queries; what that table doesn't keep
 * (kit rows, packing) is NULL or 0; the model number is there for the transfer list's rows, their kit's number and name
 * from the kit table ([kits]). What no job calls throws.
 */
class PlacesInventoryItemDatabase(private val inventory: InventoryDatabase, private val kits: KitDatabase) : PlacesInventoryItemDao() {

    private val helper by lazy {
        inventory.apply {
            writableDatabase.execSQL(
                "CREATE VIEW IF NOT EXISTS places_inventory_items AS SELECT itemId AS id, itemDescription AS name, barcodeId AS barcode, " +
                    "placeId AS place_id, kitId AS kit_id, 0 AS is_kit, NULL AS packed_at, isOneKeyOrTick AS is_onekey_or_tick, modelNumber AS model_number FROM InventoryItem"
            )
        }
    }

    private fun count(where: String, vararg args: Any?): Int =
        helper.readableDatabase.rawQuery("select count(id) from places_inventory_items $where", args.map { it?.toString() }.toTypedArray()).use {
            it.moveToFirst()
            it.getInt(0)
        }

    /** The place's items, each with its kit's number of items (the inventory table's rows of that kit), now (the table's last change, replayed) and after each change. */
    override fun observePlaceItems(placeId: Int): LiveData<List<PlacesInventoryItem>> = observeItems("place_id=?", placeId)

    /** The items of the view's rows that [where] lets through, as [observePlaceItems] reads them. */
    private fun observeItems(where: String, vararg args: Any?): LiveData<List<PlacesInventoryItem>> =
        inventory.observeLastSyncTimestamp().map { items(where, *args) }.asLiveData(Dispatchers.IO)

    /** The items of the view's rows that [where] lets through, with their barcode and place. */
    private fun items(where: String, vararg args: Any?): List<PlacesInventoryItem> = helper.readableDatabase.rawQuery(
        "SELECT itemId, modelNumber, itemDescription, serialNumber, kitId, " +
            "(SELECT COUNT(*) FROM InventoryItem AS kit WHERE kit.kitId = InventoryItem.kitId), isOneKeyOrTick, barcodeId, placeId " +
            "FROM InventoryItem WHERE itemId IN (SELECT id FROM places_inventory_items WHERE $where) ORDER BY itemId",
        args.map { it?.toString() }.toTypedArray(),
    ).use {
        buildList {
            while (it.moveToNext()) add(PlacesInventoryItem(it.getInt(6) == 1, it.getInt(0), it.getString(1), description = it.getString(2),
                serialNumber = it.getString(3), kitId = if (it.isNull(4)) null else it.getLong(4),
                kitItemCount = if (it.isNull(4)) null else it.getString(5), barcode = it.getString(7),
                locationId = if (it.isNull(8)) null else it.getInt(8)))
        }
    }

    override suspend fun countItemsInPlace(placeId: Int): Int = count("where place_id=?", placeId)

    override suspend fun countPlaceItems(placeId: Int): Int = count("where place_id=?", placeId)

    override suspend fun countItemsInKit(kitId: Int): Int = count("where kit_id=?", kitId)

    override suspend fun countItemsSince(placeId: Int, since: Date?): Int = since?.let { count("where place_id=? and packed_at>?", placeId, it.time) } ?: 0

    override suspend fun countItemsForDate(placeId: Int, date: Date?): Int = date?.let { count("where place_id=? and packed_at like ?", placeId, it.time) } ?: 0

    override suspend fun countAllItems(): Int = count("")

    /** Told now (the table's last change, replayed) and after each change of the inventory table (sync, deletion, kit change). */
    override fun observeChanges(): Flow<Unit> = inventory.observeLastSyncTimestamp().map { }

    private fun unsupported(): Nothing = throw UnsupportedOperationException("no screen asks for this")

    override suspend fun getItemById(id: Int): PlacesInventoryItem? = items("id=?", id).firstOrNull()
    override suspend fun updateItemPosition(itemId: Int, date: Date, x: Double, y: Double) = unsupported()
    override fun observeItemsInKit(kitId: Int): LiveData<List<PlacesInventoryItem>> = observeItems("kit_id=?", kitId)
    override fun streamItemsInKit(kitId: Int): Flow<List<PlacesInventoryItem>> = unsupported()
    override fun observeItemsSince(placeId: Int, since: Date?): LiveData<List<PlacesInventoryItem>> =
        if (since == null) observeItems("0") else observeItems("place_id=? and packed_at>?", placeId, since.time)
    override fun observeItemsForDate(placeId: Int, date: Date?): LiveData<List<PlacesInventoryItem>> =
        if (date == null) observeItems("0") else observeItems("place_id=? and packed_at like ?", placeId, date.time)
    override fun observeKitsInPlace(placeId: Int): LiveData<List<PlacesInventoryItem>> = observeItems("is_kit=1 and place_id=?", placeId)
    override suspend fun barcodeExists(barcode: String): Int = count("where barcode=?", barcode)
    override suspend fun findItemByBarcode(barcode: String): PlacesInventoryItem? = items("barcode=?", barcode).firstOrNull()
    private fun marks(ids: List<Long>) = ids.joinToString(",") { "?" }

    private fun longs(sql: String, ids: List<Long>): List<Long> =
        helper.readableDatabase.rawQuery(sql, ids.map { it.toString() }.toTypedArray()).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getLong(0) else null }.toList()
        }

    override suspend fun getRelatedKitsChunk(ids: List<Long>): List<Long> =
        longs("select kit_id from places_inventory_items where id in(${marks(ids)})", ids)

    override suspend fun getRelatedItemsChunk(ids: List<Long>): List<ItemKitPair> = helper.readableDatabase.rawQuery(
        "SELECT pl.id as kitId, it.id as itemId, it.barcode as barcode, it.name as name, pl.name as placeName from places_inventory_items as it " +
            "inner join places_inventory_items as pl on pl.id = it.kit_id where it.kit_id in(${marks(ids)})",
        ids.map { it.toString() }.toTypedArray(),
    ).use { cursor ->
        generateSequence {
            if (cursor.moveToNext()) ItemKitPair(cursor.getLong(1), cursor.getLong(0)) else null
        }.toList()
    }

    /**
     * The groups of items that [options] let through: the items of one model number form one group, as
     * SortedGroupedItemQuery groups them (an item without a model number stands alone), shown by its first item.
     */
    override suspend fun getSummaries(options: InventoryFilterOptions): List<InventoryItemGroupSummary> {
        val where = mutableListOf("is_kit=0")
        val args = mutableListOf<String>()
        options.placeIds?.let { ids ->
            where += "place_id in(${marks(ids)})"
            args += ids.map { it.toString() }
        }
        options.kitIds?.let { ids ->
            where += "kit_id in(${marks(ids)})"
            args += ids.map { it.toString() }
        }
        // The search text is in an item's name or its barcode (the transfer list's scan searches by the code read).
        options.searchTerm?.takeIf { it.isNotBlank() }?.let {
            where += "(name like ? or barcode like ?)"
            args += List(2) { _ -> "%${it.trim()}%" }
        }
        // The filter's Sort by, as SortedGroupedItemQuery orders (the view keeps no tool number).
        val order = if (options.orderBy == OrderingType.ITEM_DESCRIPTION) "name, model_number" else "model_number, name"
        return helper.readableDatabase.rawQuery(
            "select min(id), name, barcode, kit_id, model_number, count(id), group_concat(id) from places_inventory_items where ${where.joinToString(" and ")} " +
                "group by ifnull(model_number, 'item ' || id) order by $order, min(id)", args.toTypedArray(),
        ).use { cursor ->
            generateSequence {
                if (!cursor.moveToNext()) null
                else InventoryItemGroupSummary(
                    itemId = cursor.getLong(0), imageUrl = null, modelNumber = cursor.getString(4), itemDescription = cursor.getString(1), count = cursor.getInt(5),
                    manufacturerName = null, isPrimary = null, statusName = null, placeName = null, personName = null,
                    categoryName = null, divisionName = null, serialNumber = null, toolNumber = null, barcodeId = cursor.getString(2),
                    header = null, alertCount = null, itemIdsAsString = cursor.getString(6), kitIdsAsString = null,
                    kitNumbersAsString = null, kitNamesAsString = null, selected = null, kitNumber = null, kitName = null,
                    kitId = if (cursor.isNull(3)) null else cursor.getLong(3), kitDailyRate = null, kitWeeklyRate = null, kitMonthlyRate = null,
                )
            }.toList()
        }.map { row -> row.kitId?.let { kits.getKit(it) }?.let { row.copy(kitNumber = it.kitNumber, kitName = it.kitName) } ?: row }
    }
    override suspend fun getItemSummariesChunk(ids: List<Long>): List<TransferInventoryItem> = helper.readableDatabase.rawQuery(
        "SELECT id as item_id, name, barcode from places_inventory_items where id in(${marks(ids)})", ids.map { it.toString() }.toTypedArray()
    ).use { cursor -> generateSequence { if (cursor.moveToNext()) TransferInventoryItem(cursor.getLong(0), cursor.getString(1), cursor.getString(2)) else null }.toList() }

    override suspend fun getItemsIdsInKitsChunk(ids: List<Long>): List<Long> =
        longs("select id from places_inventory_items where kit_id in(${marks(ids)})", ids)
    override suspend fun getAllPlaces(): List<TransferSearchItem> = unsupported()
}
