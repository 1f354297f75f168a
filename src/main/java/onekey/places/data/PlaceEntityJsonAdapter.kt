/*
 * Converts PlaceEntity objects to and from JSON objects with Moshi, with one sub-adapter per value
 * type that is looked up once in the init block and shared by every property of that type. Reading
 * matches each key against a fixed name table, keeps values in local variables, and gathers
 * problems with the four required properties (id, name, typeId, personIds) into one set. It throws
 * a single JsonDataException listing them all at once, before any PlaceEntity is built. Writing
 * emits all 29 properties in the table's order, with nullable ones written by their adapters even
 * when null.
 */
package onekey.places.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import jsonerrors.HashUtils
import jsonerrors.StringResolver
import jsonwrite.AdapterWriting
import pairs.NullValueException

/**
 * Parses JSON with the key names id, name and createdOn, which differ from the placeId and
 * placeName names declared on PlaceImpl.
 */
class PlaceEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceEntity>() {
    override fun fromJson(reader: JsonReader): PlaceEntity {
        // Error messages are collected here rather than thrown at once, so one bad payload reports
        // every missing or null required field together; as a Set, an identical message added
        // twice appears only once.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        // Every property starts as null so that, after the loop, a required one still null means
        // its key never appeared.
        var id: Int? = null
        var itemCount: Int? = null
        var name: String? = null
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
        var peopleCount: Int? = null
        var missingToolCount: Int? = null
        var notSeenInFiveDaysToolCount: Int? = null
        var needsServiceToolCount: Int? = null
        var needsActionToolCount: Int? = null
        var seenOutsideGeofenceCount: Int? = null
        var personIds: List<Long>? = null
        var geofence: Geofence? = null
        var createdOn: Date? = null
        var rentalRateSheetId: Long? = null
        // These flags separate a key sent as JSON null, already recorded as an unexpected null,
        // from a key that was absent, so the later missing-property checks do not add a second
        // error for the same field.
        var nameWasNull = false
        var personIdsWasNull = false
        var idWasNull = false
        var typeIdWasNull = false
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table;
            // each branch number below must match the position of its name in the Options.of list.
            when (reader.selectName(this.options)) {
                0 -> {
                    // If the key appears twice, the later value overwrites the earlier one, but an
                    // earlier null has already set idWasNull and added an error, so parsing still
                    // fails.
                    val idValue = this.idAdapter.fromJson(reader)
                    if (idValue == null) {
                        errors = StringResolver.addUnexpectedNull("id", "id", reader, errors)
                        idWasNull = true
                    } else {
                        id = idValue
                    }
                }
                // Optional fields take whatever the adapter returns, JSON null included, and add
                // no error.
                1 -> itemCount = this.itemCountAdapter.fromJson(reader)
                2 -> {
                    val nameValue = this.nameAdapter.fromJson(reader)
                    if (nameValue == null) {
                        errors = StringResolver.addUnexpectedNull("name", "name", reader, errors)
                        nameWasNull = true
                    } else {
                        name = nameValue
                    }
                }
                3 -> jobNumber = this.jobNumberAdapter.fromJson(reader)
                4 -> startDate = this.startDateAdapter.fromJson(reader)
                // startDate, endDate and createdOn all share the one Date adapter built in init.
                5 -> endDate = this.startDateAdapter.fromJson(reader)
                6 -> {
                    // typeId is read through the same non-null Int adapter as id, but its null and
                    // missing errors are tracked separately under the typeId name.
                    val typeIdValue = this.idAdapter.fromJson(reader)
                    if (typeIdValue == null) {
                        errors = StringResolver.addUnexpectedNull("typeId", "typeId", reader, errors)
                        typeIdWasNull = true
                    } else {
                        typeId = typeIdValue
                    }
                }
                7 -> latitude = this.latitudeAdapter.fromJson(reader)
                8 -> longitude = this.latitudeAdapter.fromJson(reader)
                9 -> licensePlate = this.jobNumberAdapter.fromJson(reader)
                10 -> vehicleMake = this.jobNumberAdapter.fromJson(reader)
                11 -> vehicleModel = this.jobNumberAdapter.fromJson(reader)
                12 -> vehicleYear = this.itemCountAdapter.fromJson(reader)
                13 -> address = this.jobNumberAdapter.fromJson(reader)
                14 -> addressLine = this.jobNumberAdapter.fromJson(reader)
                15 -> cityStateZip = this.jobNumberAdapter.fromJson(reader)
                16 -> imageUrl = this.jobNumberAdapter.fromJson(reader)
                17 -> phoneNumber = this.jobNumberAdapter.fromJson(reader)
                18 -> divisionId = this.divisionIdAdapter.fromJson(reader)
                19 -> peopleCount = this.itemCountAdapter.fromJson(reader)
                20 -> missingToolCount = this.itemCountAdapter.fromJson(reader)
                21 -> notSeenInFiveDaysToolCount = this.itemCountAdapter.fromJson(reader)
                22 -> needsServiceToolCount = this.itemCountAdapter.fromJson(reader)
                23 -> needsActionToolCount = this.itemCountAdapter.fromJson(reader)
                24 -> seenOutsideGeofenceCount = this.itemCountAdapter.fromJson(reader)
                25 -> {
                    // personIds is required, so an explicit null is an error here, while an empty
                    // array is accepted as an empty list.
                    val personIdsValue = this.personIdsAdapter.fromJson(reader)
                    if (personIdsValue == null) {
                        errors = StringResolver.addUnexpectedNull("personIds", "personIds", reader, errors)
                        personIdsWasNull = true
                    } else {
                        personIds = personIdsValue
                    }
                }
                26 -> geofence = this.geofenceAdapter.fromJson(reader)
                27 -> createdOn = this.startDateAdapter.fromJson(reader)
                28 -> rentalRateSheetId = this.divisionIdAdapter.fromJson(reader)
                -1 -> {
                    // On a -1 result selectName has not consumed the name, so both the name and
                    // its value must be skipped to keep the reader in step with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-property checks run only after the whole object is consumed, so the reader
        // is past the object when the errors are recorded.
        reader.endObject()
        // Example: for {"name":"A","typeId":1,"personIds":[]} the id key never appears, so
        // idWasNull is false and id is null, and one missing-property error for id is added.
        if (!idWasNull && id == null) {
            errors = HashUtils.addMissingProperty("id", "id", reader, errors)
        }
        if (!nameWasNull && name == null) {
            errors = HashUtils.addMissingProperty("name", "name", reader, errors)
        }
        if (!typeIdWasNull && typeId == null) {
            errors = HashUtils.addMissingProperty("typeId", "typeId", reader, errors)
        }
        if (!personIdsWasNull && personIds == null) {
            errors = HashUtils.addMissingProperty("personIds", "personIds", reader, errors)
        }
        // All problems found are joined one per line into a single exception message, and the
        // entity is never built.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each !! is reached only when the matching required value was non-null, since any null or
        // missing required field added an error and caused the throw above.
        return PlaceEntity(id!!, itemCount, name!!, jobNumber, startDate, endDate, typeId!!, latitude, longitude, licensePlate, vehicleMake, vehicleModel, vehicleYear, address, addressLine, cityStateZip, imageUrl, phoneNumber, divisionId, peopleCount, missingToolCount, notSeenInFiveDaysToolCount, needsServiceToolCount, needsActionToolCount, seenOutsideGeofenceCount, personIds!!, geofence, createdOn, rentalRateSheetId)
    }

    /**
     * A non-null entity is written as one object whose key order matches the reader's name table;
     * a null entity is rejected.
     */
    override fun toJson(writer: JsonWriter, entity: PlaceEntity?) {
        if (entity != null) {
            writer.beginObject()
            writer.name("id")
            this.idAdapter.toJson(writer, entity.id)
            writer.name("itemCount")
            this.itemCountAdapter.toJson(writer, entity.itemCount)
            writer.name("name")
            this.nameAdapter.toJson(writer, entity.name)
            writer.name("jobNumber")
            this.jobNumberAdapter.toJson(writer, entity.jobNumber)
            writer.name("startDate")
            this.startDateAdapter.toJson(writer, entity.startDate)
            writer.name("endDate")
            this.startDateAdapter.toJson(writer, entity.endDate)
            // No separate name call for latitude follows, because the helper writes that name, and
            // latitude's value is written next.
            writer.name("typeId")
            // Writes typeId, then the "latitude" name.
            AdapterWriting.writeThenName(entity.typeId, this.idAdapter, writer, "latitude")
            this.latitudeAdapter.toJson(writer, entity.latitude)
            writer.name("longitude")
            this.latitudeAdapter.toJson(writer, entity.longitude)
            writer.name("licensePlate")
            this.jobNumberAdapter.toJson(writer, entity.licensePlate)
            writer.name("vehicleMake")
            this.jobNumberAdapter.toJson(writer, entity.vehicleMake)
            writer.name("vehicleModel")
            this.jobNumberAdapter.toJson(writer, entity.vehicleModel)
            writer.name("vehicleYear")
            this.itemCountAdapter.toJson(writer, entity.vehicleYear)
            writer.name("address")
            this.jobNumberAdapter.toJson(writer, entity.address)
            writer.name("addressLine")
            this.jobNumberAdapter.toJson(writer, entity.addressLine)
            writer.name("cityStateZip")
            this.jobNumberAdapter.toJson(writer, entity.cityStateZip)
            writer.name("imageUrl")
            this.jobNumberAdapter.toJson(writer, entity.imageUrl)
            writer.name("phoneNumber")
            this.jobNumberAdapter.toJson(writer, entity.phoneNumber)
            writer.name("divisionId")
            this.divisionIdAdapter.toJson(writer, entity.divisionId)
            writer.name("peopleCount")
            this.itemCountAdapter.toJson(writer, entity.peopleCount)
            writer.name("missingToolCount")
            this.itemCountAdapter.toJson(writer, entity.missingToolCount)
            writer.name("notSeenInFiveDaysToolCount")
            this.itemCountAdapter.toJson(writer, entity.notSeenInFiveDaysToolCount)
            writer.name("needsServiceToolCount")
            this.itemCountAdapter.toJson(writer, entity.needsServiceToolCount)
            writer.name("needsActionToolCount")
            this.itemCountAdapter.toJson(writer, entity.needsActionToolCount)
            writer.name("seenOutsideGeofenceCount")
            this.itemCountAdapter.toJson(writer, entity.seenOutsideGeofenceCount)
            writer.name("personIds")
            this.personIdsAdapter.toJson(writer, entity.personIds)
            writer.name("geofence")
            this.geofenceAdapter.toJson(writer, entity.geofence)
            writer.name("createdOn")
            this.startDateAdapter.toJson(writer, entity.createdOn)
            writer.name("rentalRateSheetId")
            this.divisionIdAdapter.toJson(writer, entity.rentalRateSheetId)
            writer.endObject()
            return
        }
        // This adapter does not accept a null value itself; the message points callers to wrapping
        // it with nullSafe().
        throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PlaceEntity)"
    }

    /**
     * One adapter per value type, not per property: for example jobNumberAdapter serves every
     * nullable String property, and itemCountAdapter serves every nullable Int count and
     * vehicleYear.
     */
    val divisionIdAdapter: JsonAdapter<Long?>
    val geofenceAdapter: JsonAdapter<Geofence?>
    val idAdapter: JsonAdapter<Int>
    val itemCountAdapter: JsonAdapter<Int?>
    val jobNumberAdapter: JsonAdapter<String?>
    val latitudeAdapter: JsonAdapter<Double?>
    val nameAdapter: JsonAdapter<String>
    val options: JsonReader.Options
    val personIdsAdapter: JsonAdapter<List<Long>>
    val startDateAdapter: JsonAdapter<Date?>

    init {
        // The order here fixes the indices 0 to 28 used by the when branches in fromJson;
        // inserting or reordering a name shifts every later branch.
        val jsonOptions = JsonReader.Options.of("id", "itemCount", "name", "jobNumber", "startDate", "endDate", "typeId", "latitude", "longitude", "licensePlate", "vehicleMake", "vehicleModel", "vehicleYear", "address", "addressLine", "cityStateZip", "imageUrl", "phoneNumber", "divisionId", "peopleCount", "missingToolCount", "notSeenInFiveDaysToolCount", "needsServiceToolCount", "needsActionToolCount", "seenOutsideGeofenceCount", "personIds", "geofence", "createdOn", "rentalRateSheetId")
        this.options = jsonOptions
        // Requesting the primitive int type gives the adapter used for the non-null id and typeId,
        // while the boxed type below is used for nullable counts; the last argument is the
        // property name passed to Moshi with the lookup.
        val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
        this.idAdapter = intAdapter
        val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "itemCount")
        this.itemCountAdapter = nullableIntAdapter
        val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
        this.nameAdapter = stringAdapter
        this.jobNumberAdapter = moshi.adapter(String::class.java, emptySet(), "jobNumber")
        val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "startDate")
        this.startDateAdapter = dateAdapter
        this.latitudeAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
        val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "divisionId")
        this.divisionIdAdapter = nullableLongAdapter
        // The element type is the boxed Long inside a parameterized List type, so Moshi builds a
        // list adapter that delegates to its Long adapter for each element.
        val listOfLongAdapter = moshi.adapter<List<Long>>(Types.newParameterizedType(MutableList::class.java, Long::class.javaObjectType), emptySet(), "personIds")
        this.personIdsAdapter = listOfLongAdapter
        this.geofenceAdapter = moshi.adapter(Geofence::class.java, emptySet(), "geofence")
    }
}
