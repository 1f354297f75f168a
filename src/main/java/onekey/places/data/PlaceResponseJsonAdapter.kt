/*
 * Converts PlaceResponse values to and from a JSON object with thirty keys. Moshi delegate
 * adapters are looked up once per value type in the constructor and shared by every field of that
 * type. fromJson walks the object key by key, matches each name against a prebuilt options table,
 * and stores the decoded value in a local that starts as null. An absent key therefore leaves null
 * in the result instead of raising an error, and unknown keys are skipped. toJson writes the same
 * keys back in the table's order.
 */
package onekey.places.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * Holds no per-call state: the options table and delegates are built once, so one instance is
 * reused for every read and write.
 */
@Suppress("unused")
class PlaceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceResponse>() {

    /**
     * Each name's position here is the index selectName returns, and the when branches in fromJson
     * hard-code those indices (for example "typeId" is 7 and "rentalRateSheetId" is 29).
     * Inserting, removing or reordering a name means renumbering every later branch to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "placeId", "itemCount", "placeName", "isDeleted",
        "jobNumber", "startDate", "endDate", "typeId",
        "latitude", "longitude",
        "licensePlate", "vehicleMake", "vehicleModel", "vehicleYear",
        "address", "addressLine", "cityStateZip",
        "imageUrl", "phoneNumber", "divisionId", "personIds",

        "peopleCount", "missingToolCount", "notSeenInFiveDaysToolCount",
        "needsServiceToolCount", "needsActionToolCount", "seenOutsideGeofenceCount",
        "geofence", "createdOn", "rentalRateSheetId"
    )

    /**
     * javaObjectType asks for the boxed Integer so the delegate is typed as nullable. The third
     * argument only labels errors raised while finding the adapter, so a label such as "id"
     * doesn't stop this delegate from serving every Int field.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDeleted")
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "startDate")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "divisionId")
    /**
     * The element type is built with Types because a plain List class would lose it, and the
     * delegate could no longer produce Long elements.
     */
    private val longListAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "personIds")
    private val geofenceAdapter: JsonAdapter<Geofence?> = moshi.adapter(Geofence::class.java, emptySet(), "geofence")

    /**
     * Fills one local per known key while reading and only builds the PlaceResponse after the
     * closing brace. No field is required, so a JSON object of {} yields a response whose fields
     * are all null.
     */
    override fun fromJson(reader: JsonReader): PlaceResponse {
        reader.beginObject()

        var placeId: Int? = null
        var itemCount: Int? = null
        var placeName: String? = null
        var isDeleted: Boolean? = null
        var jobNumber: String? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var typeId: Int? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var licensePlate: String? = null
        var vehicleMake: String? = null
        var vehicleModel: String? = null
        var vehicleYear: Int? = null
        var address: String? = null
        var addressLine: String? = null
        var cityStateZip: String? = null
        var imageUrl: String? = null
        var phoneNumber: String? = null
        var divisionId: Long? = null
        var personIds: List<Long>? = null

        var peopleCount: Int? = null
        var missingToolCount: Int? = null
        var notSeenInFiveDaysToolCount: Int? = null
        var needsServiceToolCount: Int? = null
        var needsActionToolCount: Int? = null
        var seenOutsideGeofenceCount: Int? = null

        var geofence: Geofence? = null
        var createdOn: Date? = null
        var rentalRateSheetId: Long? = null

        // A key that appears twice is decoded twice and the later value wins: {"placeId": 5,
        // "placeId": 7} leaves placeId as 7.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> placeId = intAdapter.fromJson(reader)
                1 -> itemCount = intAdapter.fromJson(reader)
                2 -> placeName = stringAdapter.fromJson(reader)
                3 -> isDeleted = booleanAdapter.fromJson(reader)
                4 -> jobNumber = stringAdapter.fromJson(reader)
                5 -> startDate = dateAdapter.fromJson(reader)
                6 -> endDate = dateAdapter.fromJson(reader)
                7 -> typeId = intAdapter.fromJson(reader)
                8 -> latitude = doubleAdapter.fromJson(reader)
                9 -> longitude = doubleAdapter.fromJson(reader)
                10 -> licensePlate = stringAdapter.fromJson(reader)
                11 -> vehicleMake = stringAdapter.fromJson(reader)
                12 -> vehicleModel = stringAdapter.fromJson(reader)
                13 -> vehicleYear = intAdapter.fromJson(reader)
                14 -> address = stringAdapter.fromJson(reader)
                15 -> addressLine = stringAdapter.fromJson(reader)
                16 -> cityStateZip = stringAdapter.fromJson(reader)
                17 -> imageUrl = stringAdapter.fromJson(reader)
                18 -> phoneNumber = stringAdapter.fromJson(reader)
                19 -> divisionId = longAdapter.fromJson(reader)
                20 -> personIds = longListAdapter.fromJson(reader)

                21 -> peopleCount = intAdapter.fromJson(reader)
                22 -> missingToolCount = intAdapter.fromJson(reader)
                23 -> notSeenInFiveDaysToolCount = intAdapter.fromJson(reader)
                24 -> needsServiceToolCount = intAdapter.fromJson(reader)
                25 -> needsActionToolCount = intAdapter.fromJson(reader)
                26 -> seenOutsideGeofenceCount = intAdapter.fromJson(reader)

                27 -> geofence = geofenceAdapter.fromJson(reader)
                28 -> createdOn = dateAdapter.fromJson(reader)
                29 -> rentalRateSheetId = longAdapter.fromJson(reader)
            }
        }

        // Consumes the closing brace, so the reader is left just past this object for whatever
        // encloses it.
        reader.endObject()

        // Arguments are positional, so their order must follow PlaceResponse's constructor.
        // Neighbouring Int counts would be silently swapped if either list were reordered without
        // the other.
        return PlaceResponse(
            placeId,
            itemCount,
            placeName,
            isDeleted,
            jobNumber,
            startDate,
            endDate,
            typeId,
            latitude,
            longitude,
            licensePlate,
            vehicleMake,
            vehicleModel,
            vehicleYear,
            address,
            addressLine,
            cityStateZip,
            imageUrl,
            phoneNumber,
            divisionId,
            personIds,

            peopleCount,
            missingToolCount,
            notSeenInFiveDaysToolCount,
            needsServiceToolCount,
            needsActionToolCount,
            seenOutsideGeofenceCount,

            geofence,
            createdOn,
            rentalRateSheetId
        )
    }

    /**
     * A null top-level value is rejected outright, while null fields inside a value are still
     * passed to their delegates.
     */
    override fun toJson(writer: JsonWriter, value: PlaceResponse?) {
        if (value == null)
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Writes each name immediately before its value. These name strings must match the options
        // table exactly for a written object to read back into the same fields.
        writer.beginObject()

        writer.name("placeId")
        intAdapter.toJson(writer, value.placeId)

        writer.name("itemCount")
        intAdapter.toJson(writer, value.itemCount)

        writer.name("placeName")
        stringAdapter.toJson(writer, value.placeName)

        writer.name("isDeleted")
        booleanAdapter.toJson(writer, value.isDeleted)

        writer.name("jobNumber")
        stringAdapter.toJson(writer, value.jobNumber)

        writer.name("startDate")
        dateAdapter.toJson(writer, value.startDate)

        writer.name("endDate")
        dateAdapter.toJson(writer, value.endDate)

        writer.name("typeId")
        intAdapter.toJson(writer, value.typeId)

        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)

        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)

        writer.name("licensePlate")
        stringAdapter.toJson(writer, value.licensePlate)

        writer.name("vehicleMake")
        stringAdapter.toJson(writer, value.vehicleMake)

        writer.name("vehicleModel")
        stringAdapter.toJson(writer, value.vehicleModel)

        writer.name("vehicleYear")
        intAdapter.toJson(writer, value.vehicleYear)

        writer.name("address")
        stringAdapter.toJson(writer, value.address)

        writer.name("addressLine")
        stringAdapter.toJson(writer, value.addressLine)

        writer.name("cityStateZip")
        stringAdapter.toJson(writer, value.cityStateZip)

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)

        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)

        writer.name("divisionId")
        longAdapter.toJson(writer, value.divisionId)

        writer.name("personIds")
        longListAdapter.toJson(writer, value.personIds)

        writer.name("peopleCount")
        intAdapter.toJson(writer, value.peopleCount)

        writer.name("missingToolCount")
        intAdapter.toJson(writer, value.missingToolCount)

        writer.name("notSeenInFiveDaysToolCount")
        intAdapter.toJson(writer, value.notSeenInFiveDaysToolCount)

        writer.name("needsServiceToolCount")
        intAdapter.toJson(writer, value.needsServiceToolCount)

        writer.name("needsActionToolCount")
        intAdapter.toJson(writer, value.needsActionToolCount)

        writer.name("seenOutsideGeofenceCount")
        intAdapter.toJson(writer, value.seenOutsideGeofenceCount)

        writer.name("geofence")
        geofenceAdapter.toJson(writer, value.geofence)

        writer.name("createdOn")
        dateAdapter.toJson(writer, value.createdOn)

        writer.name("rentalRateSheetId")
        longAdapter.toJson(writer, value.rentalRateSheetId)

        writer.endObject()
    }

    /**
     * Label that identifies this adapter in debug output and logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PlaceResponse)"
}
