package app.places.local

import androidx.lifecycle.LiveData
import app.common.Callback
import app.core.Result
import app.divisions.DivisionWithTotals
import androidx.paging.PagingSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import onekey.places.data.PlaceEntity
import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceListSummary
import onekey.places.data.PlaceRequest
import java.util.Date

/**
 * Deferred-returning members give no value until awaited; suspend members return it directly.
 */
interface PlacesRepository {
	val lastUpdateTime: Deferred<Long>
	suspend fun countPlaces(): Int
	suspend fun countPlacesSince(since: Long): Int
	/** [countPlacesSince], as the places filter asks it: the places added after [since]. */
	suspend fun countPlacesAddedSince(since: Date): Int = countPlacesSince(since.time)
	fun countPlacesFiltered(query: PlacesCountQuery): Deferred<Int>
	/** The ids of the places that [query]'s type and Recently added let through, as it counts them (the places list's rows). */
	suspend fun placeIdsFiltered(query: PlacesCountQuery): List<Int>
	fun getAllPlaces(): Deferred<MutableList<PlaceImpl?>?>
	suspend fun loadPlace(id: Int): PlaceImpl?
	/** [loadPlace], as the place edit asks for it. */
	fun getPlace(id: Int): Deferred<PlaceImpl?>
	fun loadPlaceAsync(id: Int, callback: Callback<PlaceImpl>?)

	fun observePlacesCount(query: PlacesCountQuery): Flow<Int>
	fun observePlace(placeId: Int): LiveData<PlaceImpl>
	fun watchPlace(placeId: Int): Flow<PlaceImpl?>?

	suspend fun queryPlaces()

	suspend fun syncPlaces()
	suspend fun insertPlaceEntity(place: PlaceEntity?)
	/**
	 * Takes a Long id, unlike the Int ids the load and observe members use.
	 */
	suspend fun removePlace(placeId: Long)
	/** [removePlace], as the place edit asks it, at the backend first ([PlacesApi]); gives the backend's answer. */
	fun removePlace(placeId: Int, forceDelete: Boolean): Deferred<Result<Unit?>?>
	/**
	 * The Result itself and its string may each be null.
	 */
	fun fetchPlaceName(placeId: Int, image: MultipartBody.Part): Deferred<Result<String?>?>
	fun createPlace(placeRequest: PlaceRequest): Deferred<Result<PlaceImpl>>
	fun updatePlace(placeId: Int, request: PlaceRequest?): Deferred<Result<PlaceImpl?>?>

	fun loadAllPlaceEntities(): Deferred<Result<MutableList<PlaceEntity?>?>?>?
	suspend fun purgeBefore(date: Date?)
	fun getPlacesPagingSource(query: PlaceListQuery?): PagingSource<Int, PlaceListSummary>

	fun getPlaceTypes(): Deferred<MutableList<DivisionWithTotals?>?>?
	fun savePlace(place: PlaceImpl?, update: Boolean): Deferred<Result<PlaceImpl?>?>
	fun hasPendingSync(): Deferred<Boolean?>?
}
