/*
 * Room queries over places_inventory_items, by place, kit, barcode and packing date, plus helpers
 * for long id lists. Suspend methods read once, while the LiveData and Flow methods are re-emitted
 * by Room when the tables they read change. Each list helper cuts ids into chunks, runs its
 * ...Chunk query for each chunk and concatenates the results in chunk order. getRelatedKitItems
 * runs the two chunked reads of getRelatedKitsAndItems in one transaction.
 */
package app.places.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import java.util.Date
import kotlinx.coroutines.flow.Flow
import onekey.data.InventoryFilterOptions
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.places.data.PlacesInventoryItem

@Dao
abstract class PlacesInventoryItemDao : DivisionWriter<InventoryItem>() {
    @Query("SELECT * from places_inventory_items where place_id=:placeId")
    abstract fun observePlaceItems(placeId: Int): LiveData<List<PlacesInventoryItem>>

    /**
     * Writes to the inventory_items table directly. The new position and packed_at change
     * together, so moving an item also resets the date that the since and date queries filter on.
     */
    @Query("UPDATE inventory_items SET position_x=:x, position_y=:y, packed_at=:date WHERE id=:itemId")
    abstract suspend fun updateItemPosition(itemId: Int, date: Date, x: Double, y: Double)

    @Query("select * from places_inventory_items where id=:id")
    abstract suspend fun getItemById(id: Int): PlacesInventoryItem?

    @Query("select count(id) from places_inventory_items where place_id=:placeId and packed_at>:since")
    abstract suspend fun countItemsSince(placeId: Int, since: Date?): Int

    @Query("select * from places_inventory_items where place_id=:placeId and packed_at>:since")
    abstract fun observeItemsSince(placeId: Int, since: Date?): LiveData<List<PlacesInventoryItem>>

    /**
     * The date is matched with LIKE against packed_at, so what matches depends on how the Date is
     * turned into a column value.
     */
    @Query("select count(id) from places_inventory_items where place_id=:placeId and packed_at like :date")
    abstract suspend fun countItemsForDate(placeId: Int, date: Date?): Int

    @Query("select * from places_inventory_items where place_id=:placeId and packed_at like :date")
    abstract fun observeItemsForDate(placeId: Int, date: Date?): LiveData<List<PlacesInventoryItem>>

    @Query("select count(id) from places_inventory_items where kit_id=:kitId")
    abstract suspend fun countItemsInKit(kitId: Int): Int

    @Query("select * from places_inventory_items where kit_id=:kitId")
    abstract fun observeItemsInKit(kitId: Int): LiveData<List<PlacesInventoryItem>>

    @Query("select * from places_inventory_items where kit_id=:kitId")
    abstract fun streamItemsInKit(kitId: Int): Flow<List<PlacesInventoryItem>>

    @Query("select * from places_inventory_items where is_kit=1 and place_id=:placeId")
    abstract fun observeKitsInPlace(placeId: Int): LiveData<List<PlacesInventoryItem>>

    /**
     * Returns a row count, not a flag. PlacesInventoryItemsImpl turns it into a Boolean by testing
     * for more than zero.
     */
    @Query("select count(id) from places_inventory_items where barcode=:barcode")
    abstract suspend fun barcodeExists(barcode: String): Int

    /**
     * Null when no row has the barcode; if several rows have it, Room maps the first row returned.
     */
    @Query("select * from places_inventory_items where barcode=:barcode")
    abstract suspend fun findItemByBarcode(barcode: String): PlacesInventoryItem?

    @Query("select count(id) from places_inventory_items where place_id=:placeId")
    abstract suspend fun countPlaceItems(placeId: Int): Int

    @Query("select count(id) from places_inventory_items where place_id=:placeId")
    abstract suspend fun countItemsInPlace(placeId: Int): Int

    /**
     * Returns one kit_id per matched row and keeps repeats, so two items in kit 20 give 20 twice.
     */
    @Query("select kit_id from places_inventory_items where id in(:ids)")
    abstract suspend fun getRelatedKitsChunk(ids: List<Long>): List<Long>

    // ids are queried in chunks of 999
    @JvmSuppressWildcards
    open suspend fun getRelatedKitsAndItems(ids: List<Long>): List<ItemKitPair> {
        // With 2500 ids the chunks hold 999, 999 and 502 ids, so three queries run here and three
        // more run below.
        val relatedKits: List<Long> = ids.chunked(999).flatMap { chunk: List<Long> ->
            var it = chunk
            this.getRelatedKitsChunk(ids = it)
        }
        val relatedItems: List<ItemKitPair> = ids.chunked(999).flatMap { chunk: List<Long> ->
            var it = chunk
            this.getRelatedItemsChunk(ids = it)
        }
        // Example: items 10 and 30 sit in kit 20, and ids = [10, 20]. relatedKits holds 20, and
        // relatedItems holds (20,10) and (20,30). (20,10) is dropped because 10 is in ids, which
        // leaves (20,30).
        return relatedItems.filter { item: ItemKitPair ->
            relatedKits.contains(element = item.kitId) && !ids.contains(element = item.itemId.toLong())
        }
    }

    /**
     * Self-join: it is the member row and pl is its kit row, so placeName carries the kit's name.
     */
    @Query("SELECT pl.id as kitId, it.id as itemId, it.barcode as barcode, it.name as name, pl.name as placeName from places_inventory_items as it inner join places_inventory_items as pl on pl.id = it.kit_id where it.kit_id in(:ids)")
    abstract suspend fun getRelatedItemsChunk(ids: List<Long>): List<ItemKitPair>

    @Query("SELECT id as item_id, name, barcode from places_inventory_items where id in(:ids)")
    abstract suspend fun getItemSummariesChunk(ids: List<Long>): List<TransferInventoryItem>

    @JvmSuppressWildcards
    open suspend fun getItemSummariesByIds(ids: List<Long>): List<TransferInventoryItem> {
        // Ids without a row are missing from the result. An empty ids list runs no query and
        // returns an empty list.
        return ids.chunked(999).flatMap { chunk: List<Long> -> this.getItemSummariesChunk(ids = chunk) }
    }

    @Query("select id from places_inventory_items where kit_id in(:ids)")
    abstract suspend fun getItemsIdsInKitsChunk(ids: List<Long>): List<Long>

    @JvmSuppressWildcards
    open suspend fun getItemsIdsInKits(ids: List<Long>): List<Long> {
        return ids.chunked(999).flatMap { chunk: List<Long> -> this.getItemsIdsInKitsChunk(ids = chunk) }
    }

    @Transaction
    @JvmSuppressWildcards
    open suspend fun getRelatedKitItems(ids: List<Long>): List<Long> {
        return getRelatedKitsAndItems(ids = ids).map { it.itemId.toLong() }
    }

    /**
     * Reads the places table and leaves out places whose in_trash is not 0.
     */
    @Query("select id, name as placeName from places where in_trash=0")
    abstract suspend fun getAllPlaces(): List<TransferSearchItem>

    @Query("select count(id) from places_inventory_items")
    abstract suspend fun countAllItems(): Int

    /** One group per item (no kit rows) that [options] let through: their places and the search text in their names. */
    abstract suspend fun getSummaries(options: InventoryFilterOptions): List<InventoryItemGroupSummary>

    /** Told now and after each change of the table, as Room tells a query's observers. */
    abstract fun observeChanges(): Flow<Unit>
}
