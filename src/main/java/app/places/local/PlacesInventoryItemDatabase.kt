package app.places.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import onekey.data.InventoryFilterOptions
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.places.data.PlacesInventoryItem

/**
 * The inventory's items by place and kit (places_inventory_items) in SQLite, in place of the Room
 * database, running the DAO's queries; dates are kept in ms. The bulk sync keeps it. What no job in
 * the build calls throws.
 */
class PlacesInventoryItemDatabase(context: Context, name: String? = "places_inventory.db") : PlacesInventoryItemDao() {

    val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL(
            "CREATE TABLE places_inventory_items (id INTEGER PRIMARY KEY NOT NULL, name TEXT, barcode TEXT, " +
                "place_id INTEGER, kit_id INTEGER, is_kit INTEGER NOT NULL DEFAULT 0, packed_at INTEGER, " +
                "is_onekey_or_tick INTEGER NOT NULL DEFAULT 0)"
        )

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    private fun count(where: String, vararg args: Any?): Int =
        helper.readableDatabase.rawQuery("select count(id) from places_inventory_items $where", args.map { it?.toString() }.toTypedArray()).use {
            it.moveToFirst()
            it.getInt(0)
        }

    /** The place's items as they are when asked. */
    override fun observePlaceItems(placeId: Int): LiveData<List<PlacesInventoryItem>> = MutableLiveData(
        helper.readableDatabase.rawQuery("select is_onekey_or_tick from places_inventory_items where place_id=?", arrayOf(placeId.toString())).use { cursor ->
            generateSequence { if (cursor.moveToNext()) PlacesInventoryItem(cursor.getInt(0) == 1) else null }.toList()
        }
    )

    override suspend fun countItemsInPlace(placeId: Int): Int = count("where place_id=?", placeId)

    override suspend fun countPlaceItems(placeId: Int): Int = count("where place_id=?", placeId)

    override suspend fun countItemsInKit(kitId: Int): Int = count("where kit_id=?", kitId)

    override suspend fun countItemsSince(placeId: Int, since: Date?): Int = count("where place_id=? and packed_at>?", placeId, since?.time)

    override suspend fun countItemsForDate(placeId: Int, date: Date?): Int = count("where place_id=? and packed_at like ?", placeId, date?.time)

    override suspend fun countAllItems(): Int = count("")

    /** The items' kit, as the inventory table's kit changes (InventoryDatabase tells it); the table's observers are told. */
    fun setKit(itemIds: List<Int>, kitId: Long?) {
        itemIds.forEach { helper.writableDatabase.execSQL("update places_inventory_items set kit_id=? where id=?", arrayOf(kitId, it)) }
        changed.tryEmit(Unit)
    }

    private val changed = MutableSharedFlow<Unit>(extraBufferCapacity = 64)
    override fun observeChanges(): Flow<Unit> = changed

    private fun notInBuild(): Nothing = throw UnsupportedOperationException("no screen in the build asks for this yet")

    override suspend fun getItemById(id: Int): PlacesInventoryItem? = notInBuild()
    override suspend fun updateItemPosition(itemId: Int, date: Date, x: Double, y: Double) = notInBuild()
    override fun observeItemsInKit(kitId: Int): LiveData<List<PlacesInventoryItem>> = notInBuild()
    override fun streamItemsInKit(kitId: Int): Flow<List<PlacesInventoryItem>> = notInBuild()
    override fun observeItemsSince(placeId: Int, since: Date?): LiveData<List<PlacesInventoryItem>> = notInBuild()
    override fun observeItemsForDate(placeId: Int, date: Date?): LiveData<List<PlacesInventoryItem>> = notInBuild()
    override fun observeKitsInPlace(placeId: Int): LiveData<List<PlacesInventoryItem>> = notInBuild()
    override suspend fun barcodeExists(barcode: String): Int = notInBuild()
    override suspend fun findItemByBarcode(barcode: String): PlacesInventoryItem? = notInBuild()
    private fun marks(ids: List<Long>) = ids.joinToString(",") { "?" }

    override suspend fun getRelatedKitsChunk(ids: List<Long>): List<Long> = notInBuild()
    override suspend fun getRelatedItemsChunk(ids: List<Long>): List<ItemKitPair> = notInBuild()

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
        options.searchTerm?.takeIf { it.isNotBlank() }?.let {
            where += "name like ?"
            args += "%${it.trim()}%"
        }
        return helper.readableDatabase.rawQuery(
            "select id, name, barcode, kit_id from places_inventory_items where ${where.joinToString(" and ")} order by name, id", args.toTypedArray(),
        ).use { cursor ->
            generateSequence {
                if (!cursor.moveToNext()) null
                else InventoryItemGroupSummary(
                    itemId = cursor.getLong(0), imageUrl = null, modelNumber = null, itemDescription = cursor.getString(1), count = 1,
                    manufacturerName = null, isPrimary = null, statusName = null, placeName = null, personName = null,
                    categoryName = null, divisionName = null, serialNumber = null, toolNumber = null, barcodeId = cursor.getString(2),
                    header = null, alertCount = null, itemIdsAsString = cursor.getLong(0).toString(), kitIdsAsString = null,
                    kitNumbersAsString = null, kitNamesAsString = null, selected = null, kitNumber = null, kitName = null,
                    kitId = if (cursor.isNull(3)) null else cursor.getLong(3), kitDailyRate = null, kitWeeklyRate = null, kitMonthlyRate = null,
                )
            }.toList()
        }
    }
    override suspend fun getItemSummariesChunk(ids: List<Long>): List<TransferInventoryItem> = helper.readableDatabase.rawQuery(
        "SELECT id as item_id, name, barcode from places_inventory_items where id in(${marks(ids)})", ids.map { it.toString() }.toTypedArray()
    ).use { cursor -> generateSequence { if (cursor.moveToNext()) TransferInventoryItem(cursor.getLong(0), cursor.getString(1), cursor.getString(2)) else null }.toList() }

    override suspend fun getItemsIdsInKitsChunk(ids: List<Long>): List<Long> = notInBuild()
    override suspend fun getAllPlaces(): List<TransferSearchItem> = notInBuild()
}
