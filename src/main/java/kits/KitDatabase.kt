/*
 * Keeps kits in one SQLite table, version 1, and serves them through several repository
 * interfaces. Every write goes through changed(), which reads the whole table again into the kits
 * state flow and invalidates each live place paging source, so observeKits, the flows derived from
 * it and the place lists all see the write. observeKits also reads the table again each time a
 * collector starts. Paged loads read their rows by LIMIT and OFFSET straight from the table.
 */
package kits

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.Result
import java.util.concurrent.CopyOnWriteArraySet
import kitmodel.KitDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import model.KitDetails
import onekey.kits.data.core.KitItemsRequest
import onekey.kits.data.core.KitRequest

/** The app's kit table in SQLite. */
class KitDatabase(context: Context, name: String? = "kits.db") :
    SQLiteOpenHelper(context, name, null, 1), KitRepository, KitDetailRepository, KitSync, items.KitRepository,
    repository.KitRepository, onekey.kits.KitRepository, app.kits.KitRepository {

    /**
     * The whole table as last read; it starts empty and is filled only when a collector starts or
     * a write calls changed().
     */
    private val kits = MutableStateFlow<List<KitDetails>>(emptyList())

    /** The pages of the place kit lists that show, read again after each change of the table (as a paged query follows its table). */
    private val placePages = CopyOnWriteArraySet<PagingSource<Int, KitDetails>>()

    /**
     * SQLiteOpenHelper runs this only when the database file is new; AUTOINCREMENT keeps insert
     * from reusing the ids of deleted kits.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE kits (id INTEGER PRIMARY KEY AUTOINCREMENT, kit_number TEXT NOT NULL, kit_name TEXT, " +
                "notes TEXT, place_id INTEGER, image_url TEXT)"
        )
    }

    /**
     * With the version fixed at 1 this never runs.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * onStart runs once for each collector, so a new subscriber triggers a full read before
     * receiving the value; the lock keeps this read-and-set from interleaving with changed().
     */
    override fun observeKits() = kits.onStart { synchronized(kits) { kits.value = readKits() } }

    /**
     * Emits null when no kit has this id; the rates stay at their defaults, since the table has no
     * columns for them.
     */
    override fun observeKitDetail(kitId: Long) = observeKits().map { kits ->
        kits.find { it.id == kitId }?.let { KitDetail(it.kitNumber, it.kitName, it.placeId, it.notes, it.imageUrl) }
    }

    override suspend fun createKit(request: KitRequest): Result<KitDetails> {
        val id = writableDatabase.insert("kits", null, request.toValues())
        // changed() must run before the lookup, because kits.value holds the new row only after
        // the read again.
        changed()
        return Result.Success(kits.value.single { it.id == id })
    }

    override suspend fun countKitsInPlace(placeId: Int): Int =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM kits WHERE place_id = ?", arrayOf(placeId.toString())).use {
            // COUNT(*) always yields one row, so moveToFirst always finds it.
            it.moveToFirst()
            it.getInt(0)
        }

    /**
     * Reads the table rather than kits.value, so it finds the kit even before any observer has
     * started.
     */
    override suspend fun getKit(kitId: Long) = readKits().find { it.id == kitId }

    override fun fetchKitCount(placeId: Int): PagingSource<Int, KitDetails> = object : PagingSource<Int, KitDetails>() {
        init {
            // Each source stays in placePages while alive and leaves on invalidation; Paging then
            // asks for a new source, which joins in turn.
            placePages += this
            registerInvalidatedCallback { placePages -= this }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, KitDetails> {
            val offset = params.key ?: 0
            val rows = readKits("WHERE place_id = ? ORDER BY id LIMIT ? OFFSET ?", placeId, params.loadSize, offset)
            // With loadSize 20 and offset 40, 20 rows give prevKey 20 and nextKey 60; 5 rows give
            // nextKey null, ending the list.
            return LoadResult.Page(rows, if (offset == 0) null else maxOf(0, offset - params.loadSize), if (rows.size < params.loadSize) null else offset + rows.size)
        }

        // Null makes a refresh start again from offset 0.
        override fun getRefreshKey(state: PagingState<Int, KitDetails>): Int? = null
    }

    /**
     * Not added to placePages, so a table change does not invalidate it.
     */
    override fun pagedKits(query: String, ids: List<Long>): PagingSource<Int, KitDetails> = object : PagingSource<Int, KitDetails>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, KitDetails> {
            val offset = params.key ?: 0
            // One placeholder per id, so the ids bind as arguments: ids 3 and 7 give IN (?,?).
            val among = ids.joinToString(",") { "?" }
            // The arguments follow the placeholders' order: the ids, the pattern twice, then limit
            // and offset; IFNULL lets a kit without a name still match by number.
            val rows = readKits(
                "WHERE id IN ($among) AND (kit_number LIKE ? OR IFNULL(kit_name, '') LIKE ?) ORDER BY id LIMIT ? OFFSET ?",
                *ids.toTypedArray(), "%$query%", "%$query%", params.loadSize, offset,
            )
            return LoadResult.Page(rows, if (offset == 0) null else maxOf(0, offset - params.loadSize), if (rows.size < params.loadSize) null else offset + rows.size)
        }

        override fun getRefreshKey(state: PagingState<Int, KitDetails>): Int? = null
    }

    /**
     * placeId is widened to Long to compare with the kit's; kits with no place never count.
     */
    override fun observeKitCount(placeId: Int) = observeKits().map { kits -> kits.count { it.placeId == placeId.toLong() } }

    /** The kit's fields, as editing it saves them; a kit that the table doesn't hold fails. */
    override suspend fun updateKit(kitId: Long, request: KitRequest): Result<KitDetails> {
        // update returns the number of rows changed, so 0 means no kit has this id.
        if (writableDatabase.update("kits", request.toValues(), "id = ?", arrayOf(kitId.toString())) == 0) {
            return Result.Failure("The kit table holds no kit $kitId")
        }
        changed()
        return Result.Success(kits.value.single { it.id == kitId })
    }

    /** The kit as its transfer reads it. */
    override suspend fun loadKit(kitId: Long) = getKit(kitId)?.let { onekey.kits.TransferKit(it.id, it.kitNumber, it.kitName, it.placeId) }

    /** The kit's items change where the inventory keeps them; the kit table answers whether it holds the kit. */
    override suspend fun updateKitItems(kitId: Long, request: KitItemsRequest): Result<*> =
        getKit(kitId)?.let { Result.Success(it) } ?: Result.Failure("The kit table holds no kit $kitId")

    /** The bulk sync's kits, under their own ids. */
    override suspend fun upsert(kits: List<KitDetails>) {
        kits.forEach {
            val values = ContentValues().apply {
                put("id", it.id)
                put("kit_number", it.kitNumber)
                put("kit_name", it.kitName)
                put("notes", it.notes)
                put("place_id", it.placeId)
                put("image_url", it.imageUrl)
            }
            // CONFLICT_REPLACE drops an existing row with the same id and writes the sync's values
            // in its place.
            writableDatabase.insertWithOnConflict("kits", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
        // One read again for the whole batch, not one per kit.
        changed()
    }

    override suspend fun deleteByIds(kits: List<KitDetails>) {
        // An id the table doesn't hold deletes nothing.
        kits.forEach { writableDatabase.delete("kits", "id = ?", arrayOf(it.id.toString())) }
        changed()
    }

    /** The table has changed: its observers and the place kit lists read it again. */
    private fun changed() {
        synchronized(kits) { kits.value = readKits() }
        // Each invalidated place source leaves placePages and is replaced by a fresh one reading
        // the new rows.
        placePages.forEach { it.invalidate() }
    }

    /**
     * The id is left out, so insert lets SQLite assign it and update leaves it as it is.
     */
    private fun KitRequest.toValues() = ContentValues().apply {
        put("kit_number", kitNumber)
        put("kit_name", kitName)
        put("notes", notes)
        put("place_id", placeId)
        put("image_url", imageUrl)
    }

    /**
     * Every argument is bound as text; the default clause reads all kits in id order.
     */
    private fun readKits(where: String = "ORDER BY id", vararg args: Any): List<KitDetails> =
        readableDatabase.rawQuery("SELECT id, kit_number, kit_name, notes, place_id, image_url FROM kits $where", args.map { it.toString() }.toTypedArray()).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor else null }.map {
                // The isNull check keeps a kit with no place as null rather than a number read
                // from a NULL column.
                KitDetails(
                    it.getLong(0), it.getString(1), it.getString(2), it.getString(3),
                    if (it.isNull(4)) null else it.getLong(4), it.getString(5),
                )
            }.toList()
        }
}
