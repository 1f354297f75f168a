/*
 * Declares the storage operations for places as a division writer of place entities. They cover
 * counts for filter queries, lookups and observed flows by id, and deletes by id list, by age or
 * of everything. Only processInChunks has a body here, and it feeds deleteByIds one bounded batch
 * at a time.
 */
package app.places.local

import dao.DivisionWriter
import divisions.DivisionWithTotals
import kotlinx.coroutines.flow.Flow
import java.util.Date
import onekey.places.data.PlaceEntity
import onekey.places.data.PlaceImpl
import placeinfo.PlaceInfo

abstract class PlaceDao : DivisionWriter<PlaceEntity>() {

    abstract fun observeCount(query: PlacesCountQuery): Flow<Int>

    abstract suspend fun countPlacesMatching(query: PlacesCountQuery): Int

    abstract fun getPlacesQuery(query: PlaceListQuery): PlaceListSource

    abstract suspend fun getPlaceSummaries(): List<DivisionWithTotals>

    abstract suspend fun getAllIds(): List<Long>

    abstract suspend fun getPlaceById(id: Int): PlaceImpl?

    abstract fun getPlaceInfo(id: Int): PlaceInfo

    abstract fun getPlaceList(): ArrayList<*>

    abstract fun observePlace(id: Int): Flow<PlaceImpl?>

    abstract suspend fun setLastSeen(id: Long)

    abstract suspend fun getItemCountForPlace(id: Long): Int

    abstract suspend fun deleteByIds(ids: List<Long>)

    abstract suspend fun deleteOlderThan(date: Date)

    abstract suspend fun deleteAll()

    // Calls deleteByIds once for every chunk of at most 999 ids.
    open suspend fun processInChunks(ids: List<Long>) {
        // For 2,000 ids, chunked(999) gives batches of 999, 999 and 2. An empty list makes no call
        // at all.
        for (chunk in ids.chunked(999)) {
            deleteByIds(chunk)
        }
    }

    abstract suspend fun countPlaces(): Long

    abstract suspend fun countItems(): Long

    abstract suspend fun queryPlaces()

    abstract suspend fun deleteTable()
}
