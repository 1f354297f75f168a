/*
 * Keeps the app's places in a SQLite table and routes each create, update and delete through the
 * backend, so the table only takes on what the backend has accepted. Every local write bumps the
 * `changes` counter, and the observing methods map each new counter value to a fresh query. The
 * `changing` mutex makes `getPlace` wait while an `updatePlace` is under way. Rows are turned into
 * `PlaceImpl` through cursor helpers that add the `place_` prefix to each field name, and the
 * filtered counts run SQL that `PlacesCountQuery` builds.
 */
package app.places.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.LiveData
import app.common.Callback
import app.core.Result
import app.divisions.DivisionWithTotals
import androidx.paging.PagingSource
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MultipartBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import androidx.lifecycle.asLiveData
import onekey.places.data.Geofence
import onekey.places.data.GeofenceLatLng
import onekey.places.data.PlaceEntity
import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceListSummary
import onekey.places.data.PlaceRequest
import onekey.places.data.PlaceResponse

/**
 * The app's places in SQLite, under the column names of the app's place queries (place_ and the
 * field's name), with the Division table that those queries join. The list and count queries of
 * the places list run here; what no screen asks for says so when called. A place
 * is created or changed at the backend ([PlaceApi]), then kept as it answers.
 */
class PlacesRepositoryImpl(
    context: Context,
    private val coroutineScope: CoroutineScope,
    private val placeApi: Lazy<PlaceApi>,
    private val placesApi: Lazy<PlacesApi>,
    name: String? = "places.db",
) : SQLiteOpenHelper(context, name, null, 1), PlacesRepository {

    /** Counts the writes, so that what observes the table reads it again after each one. */
    private val changes = MutableStateFlow(0)

    /**
     * Each Place column here matches a key that `insertPlaceEntity` writes and that `toPlace`
     * reads. Dates are stored as epoch milliseconds in INTEGER columns, and the person ids and
     * geofence are stored as delimited TEXT. Nothing in this class writes to the Division table.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE Place (place_placeId INTEGER PRIMARY KEY NOT NULL, place_itemCount INTEGER, " +
                "place_placeName TEXT NOT NULL, place_jobNumber TEXT, place_startDate INTEGER, place_endDate INTEGER, " +
                "place_typeId INTEGER NOT NULL, place_latitude REAL, place_longitude REAL, place_licensePlate TEXT, " +
                "place_vehicleMake TEXT, place_vehicleModel TEXT, place_vehicleYear INTEGER, place_address TEXT, " +
                "place_addressLine TEXT, place_cityStateZip TEXT, place_imageUrl TEXT, place_phoneNumber TEXT, " +
                "place_divisionId INTEGER, place_peopleCount INTEGER, place_missingToolCount INTEGER, " +
                "place_notSeenInFiveDaysToolCount INTEGER, place_needsServiceToolCount INTEGER, " +
                "place_needsActionToolCount INTEGER, place_seenOutsideGeofenceCount INTEGER, " +
                "place_personIds TEXT NOT NULL, place_geofence TEXT, place_createdOn INTEGER, place_rentalRateSheetId INTEGER)"
        )
        db.execSQL("CREATE TABLE Division (division_divisionId INTEGER PRIMARY KEY NOT NULL, division_divisionName TEXT)")
    }

    /**
     * The schema has a single version (1), so there is no migration step.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * A null place is ignored: nothing is written and observers are not signalled. Null fields
     * become SQL NULL, and dates are stored through `Date.time`.
     */
    override suspend fun insertPlaceEntity(place: PlaceEntity?) {
        place ?: return
        val values = ContentValues().apply {
            put("place_placeId", place.id)
            put("place_itemCount", place.itemCount)
            put("place_placeName", place.name)
            put("place_jobNumber", place.jobNumber)
            put("place_startDate", place.startDate?.time)
            put("place_endDate", place.endDate?.time)
            put("place_typeId", place.typeId)
            put("place_latitude", place.latitude)
            put("place_longitude", place.longitude)
            put("place_licensePlate", place.licensePlate)
            put("place_vehicleMake", place.vehicleMake)
            put("place_vehicleModel", place.vehicleModel)
            put("place_vehicleYear", place.vehicleYear)
            put("place_address", place.address)
            put("place_addressLine", place.addressLine)
            put("place_cityStateZip", place.cityStateZip)
            put("place_imageUrl", place.imageUrl)
            put("place_phoneNumber", place.phoneNumber)
            put("place_divisionId", place.divisionId)
            put("place_peopleCount", place.peopleCount)
            put("place_missingToolCount", place.missingToolCount)
            put("place_notSeenInFiveDaysToolCount", place.notSeenInFiveDaysToolCount)
            put("place_needsServiceToolCount", place.needsServiceToolCount)
            put("place_needsActionToolCount", place.needsActionToolCount)
            put("place_seenOutsideGeofenceCount", place.seenOutsideGeofenceCount)
            // The ids are joined with commas, so [3, 7] is stored as "3,7". An empty list is
            // stored as "", which `toPlace` reads back as an empty list because it drops empty
            // pieces.
            put("place_personIds", place.personIds.joinToString(","))
            // The geofence's corners, "latitude;longitude" each, in order, joined by "," (as
            // ModelConverters.geofenceToString; no corners give "", read back as none).
            put("place_geofence", place.geofence?.points?.joinToString(",") { "${it.latitude};${it.longitude}" })
            put("place_createdOn", place.createdOn?.time)
            put("place_rentalRateSheetId", place.rentalRateSheetId)
        }
        // With CONFLICT_REPLACE, a place whose id is already stored replaces the whole old row
        // rather than merging columns, so a place fetched again overwrites its earlier copy.
        writableDatabase.insertWithOnConflict("Place", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        // The counter is bumped only after the write, so observers re-querying on the new value
        // see the new row.
        changes.update { it + 1 }
    }

    /**
     * COUNT(*) returns a single row; the 0 fallback only applies if the cursor has no first row.
     */
    override suspend fun countPlaces(): Int =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM Place", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * The SQL comes entirely from the query object and runs without bound arguments.
     */
    private fun count(query: PlacesCountQuery): Int =
        readableDatabase.rawQuery(query.buildCountQuery(), null).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * `changes` is a StateFlow that starts at 0, so a collector gets a count at once and then one
     * after each insert or delete. Because a StateFlow conflates values, several quick writes can
     * lead to a single recount.
     */
    override fun observePlacesCount(query: PlacesCountQuery): Flow<Int> = changes.map { count(query) }

    /**
     * Runs on the repository's scope, and the Deferred completes with the exception if the query
     * throws.
     */
    override fun countPlacesFiltered(query: PlacesCountQuery): Deferred<Int> = coroutineScope.async { count(query) }

    /**
     * The WHERE clause is built from the query's filters over its search string. Ids come back in
     * cursor order, and no match gives an empty list.
     */
    override suspend fun placeIdsFiltered(query: PlacesCountQuery): List<Int> =
        readableDatabase.rawQuery("SELECT place_placeId FROM Place ${query.buildWhereClause(query.buildFilters(query.options.queryString))}", null)
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getInt(0) else null }.toList() }

    /**
     * `since` must be in epoch milliseconds to match `place_createdOn`, and the comparison is
     * strict. Rows with a NULL `createdOn` never count, because NULL > ? is not true.
     */
    override suspend fun countPlacesSince(since: Long): Int =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM Place WHERE place_createdOn > ?", arrayOf(since.toString()))
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /** Places are written straight to the table here, so no change ever waits to be sent. */
    override fun hasPendingSync(): Deferred<Boolean?> = CompletableDeferred(false)

    /** The place, again after each change of the place table. */
    override fun observePlace(placeId: Int): LiveData<PlaceImpl> = changes.mapNotNull { loadPlace(placeId) }.asLiveData()

    /**
     * LOWER makes the name order case-insensitive. An empty table gives an empty list.
     */
    override fun getAllPlaces(): Deferred<MutableList<PlaceImpl?>?> = coroutineScope.async {
        readableDatabase.rawQuery("SELECT * FROM Place ORDER BY LOWER(place_placeName)", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toPlace() else null }.toMutableList<PlaceImpl?>()
        }
    }

    /**
     * `place_placeId` is the primary key, so at most one row matches; null means no place has that
     * id.
     */
    override suspend fun loadPlace(id: Int): PlaceImpl? =
        readableDatabase.rawQuery("SELECT * FROM Place WHERE place_placeId = ?", arrayOf(id.toString())).use { cursor ->
            if (cursor.moveToFirst()) cursor.toPlace() else null
        }

    /** One change at a time; an edit's place waits for the change under way, or its save would send that change back. */
    private val changing = Mutex()

    /**
     * Holding the lock means a read that starts during `updatePlace` returns the row as that
     * update stored it.
     */
    override fun getPlace(id: Int): Deferred<PlaceImpl?> = coroutineScope.async { changing.withLock { loadPlace(id) } }

    /** The backend removes the place ([PlacesApi], cancelling its pending transfers when forced), then the table drops it. */
    override fun removePlace(placeId: Int, forceDelete: Boolean): Deferred<Result<Unit?>?> = coroutineScope.async {
        // The backend's result is returned unchanged. The local row is dropped only on Success, so
        // an Error or Failure leaves the table as it was. This call goes to the Long overload
        // below, not back into this method.
        placesApi.value.getPlace(placeId.toString(), forceDelete).also { if (it is Result.Success) removePlace(placeId.toLong()) }
    }

    /**
     * Deletes only the local row. An id with no row deletes nothing, but observers are still
     * signalled.
     */
    override suspend fun removePlace(placeId: Long) {
        writableDatabase.delete("Place", "place_placeId = ?", arrayOf(placeId.toString()))
        changes.update { it + 1 }
    }

    /**
     * Columns that may be NULL go through `text`/`long`, so NULL becomes null instead of 0. The
     * NOT NULL columns (id, name, type, person ids) are read directly. The stored geofence
     * "1.5;2.5,3.0;4.0" becomes two corners, (1.5, 2.5) and (3.0, 4.0), and a null or empty
     * geofence gives null.
     */
    private fun Cursor.toPlace() = PlaceImpl(
        id = getInt(column("placeId")),
        itemCount = long("itemCount")?.toInt(),
        name = getString(column("placeName")),
        jobNumber = text("jobNumber"),
        startDate = long("startDate")?.let { Date(it) },
        endDate = long("endDate")?.let { Date(it) },
        typeId = getInt(column("typeId")),
        latitude = column("latitude").let { if (isNull(it)) null else getDouble(it) },
        longitude = column("longitude").let { if (isNull(it)) null else getDouble(it) },
        licensePlate = text("licensePlate"),
        vehicleMake = text("vehicleMake"),
        vehicleModel = text("vehicleModel"),
        vehicleYear = long("vehicleYear")?.toInt(),
        address = text("address"),
        addressLine = text("addressLine"),
        cityStateZip = text("cityStateZip"),
        imageUrl = text("imageUrl"),
        phoneNumber = text("phoneNumber"),
        divisionId = long("divisionId"),
        peopleCount = long("peopleCount")?.toInt(),
        missingToolCount = long("missingToolCount")?.toInt(),
        notSeenInFiveDaysToolCount = long("notSeenInFiveDaysToolCount")?.toInt(),
        needsServiceToolCount = long("needsServiceToolCount")?.toInt(),
        seenOutsideGeofenceCount = long("seenOutsideGeofenceCount")?.toInt(),
        needsActionToolCount = long("needsActionToolCount")?.toInt(),
        personIds = getString(column("personIds")).split(",").filter { it.isNotEmpty() }.map { it.toLong() },
        geofence = text("geofence")?.takeIf { it.isNotEmpty() }?.let { corners ->
            Geofence(corners.split(",").map { corner -> corner.split(";").let { GeofenceLatLng(it[0].toDouble(), it[1].toDouble()) } })
        },
        rentalRateSheetId = long("rentalRateSheetId"),
    )

    /**
     * The backend's answer goes through `keep`, so on success the Deferred holds the place as it
     * was stored.
     */
    override fun createPlace(placeRequest: PlaceRequest): Deferred<Result<PlaceImpl>> =
        coroutineScope.async { keep(placeApi.value.createPlace(placeRequest)) }

    /** The place changed at the backend first, then kept as it answers. */
    override fun updatePlace(placeId: Int, request: PlaceRequest?): Deferred<Result<PlaceImpl?>?> =
        coroutineScope.async { changing.withLock { keep(placeApi.value.updatePlace(placeId, request!!)) } }

    /** The place as the table holds it; one that it doesn't hold is a failure. */
    override fun loadPlaceAsync(id: Int, callback: Callback<PlaceImpl>?) {
        // Runs on the repository's scope; with a null callback the result is dropped.
        coroutineScope.launch {
            // A stored place goes to `onResponse`, and a missing one to `onFailure` with a
            // NoSuchElementException naming the id.
            loadPlace(id)?.let { callback?.onResponse(it) } ?: callback?.onFailure(NoSuchElementException("no place $id"))
        }
    }

    /** Uploads the place's photo ([PlaceApi.uploadImage]); the answer is the photo's address. */
    override fun fetchPlaceName(placeId: Int, image: MultipartBody.Part): Deferred<Result<String?>?> = coroutineScope.async {
        // Success is mapped to the uploaded image's `url`, while Error and Failure are passed on
        // unchanged.
        when (val result = placeApi.value.uploadImage(image, placeId)) {
            is Result.Success -> Result.Success(result.data.url)
            is Result.Error -> result
            is Result.Failure -> result
        }
    }

    /** The backend's place, stored in the table; an answer without the place's id is a failure. */
    private suspend fun keep(result: Result<PlaceResponse>): Result<PlaceImpl> = when (result) {
        is Result.Success -> result.data.toEntity()?.let { entity ->
            insertPlaceEntity(entity)
            // The place is read back from the table, so the caller gets the stored form, for
            // example with dates round-tripped through milliseconds.
            Result.Success(loadPlace(entity.id)!!)
        } ?: Result.Failure("the backend answered no place")
        is Result.Error -> result
        is Result.Failure -> result
    }

    /**
     * Gives null when the response has no `placeId`. Otherwise a missing name becomes "", a
     * missing type 0 and missing person ids an empty list, which fits the table's NOT NULL
     * columns.
     */
    private fun PlaceResponse.toEntity() = placeId?.let { id ->
        PlaceEntity(
            id, itemCount, placeName.orEmpty(), jobNumber, startDate, endDate, typeId ?: 0, latitude, longitude,
            licensePlate, vehicleMake, vehicleModel, vehicleYear, address, addressLine, cityStateZip, imageUrl,
            phoneNumber, divisionId, peopleCount, missingToolCount, notSeenInFiveDaysToolCount, needsServiceToolCount,
            needsActionToolCount, seenOutsideGeofenceCount, personIds.orEmpty(), geofence, createdOn, rentalRateSheetId,
        )
    }

    /**
     * Field names get the `place_` prefix, and a missing column throws IllegalArgumentException
     * instead of returning -1.
     */
    private fun Cursor.column(field: String) = getColumnIndexOrThrow("place_$field")
    private fun Cursor.text(field: String): String? = column(field).let { if (isNull(it)) null else getString(it) }
    /**
     * The null check comes first because `getLong` on a NULL column gives 0, which would be
     * indistinguishable from a stored 0.
     */
    private fun Cursor.long(field: String): Long? = column(field).let { if (isNull(it)) null else getLong(it) }

    /**
     * Returning Nothing lets one helper fit every return type below, so each of these members
     * throws when it is called.
     */
    private fun unsupported(): Nothing = throw UnsupportedOperationException("no screen asks for this")

    /**
     * The property throws when it is read, not when the repository is constructed.
     */
    override val lastUpdateTime: Deferred<Long> get() = unsupported()
    override fun watchPlace(placeId: Int): Flow<PlaceImpl?>? = unsupported()
    override suspend fun queryPlaces() = unsupported()
    override suspend fun syncPlaces() = unsupported()
    override fun loadAllPlaceEntities(): Deferred<Result<MutableList<PlaceEntity?>?>?>? = unsupported()
    override suspend fun purgeBefore(date: Date?) = unsupported()
    override fun getPlacesPagingSource(query: PlaceListQuery?): PagingSource<Int, PlaceListSummary> = unsupported()
    override fun getPlaceTypes(): Deferred<MutableList<DivisionWithTotals?>?>? = unsupported()
    override fun savePlace(place: PlaceImpl?, update: Boolean): Deferred<Result<PlaceImpl?>?> = unsupported()
}
