/*
 * Reads and writes LocationHistoryResponse as a JSON object with Moshi, mapping sixteen JSON names
 * to its properties. fromJson streams the object once, matches each name against a fixed options
 * table and hands each value to a per-type adapter; unknown names are skipped. Six properties are
 * required: latitude, longitude, quality, lastSeen, rssi and status. For these, both a present
 * null and an absent key are reported, and all such problems are raised together in one
 * JsonDataException. toJson writes every property in the same order under the same JSON names,
 * including userPersonId, firstName, lastName and userDivisionId, which differ from the property
 * names.
 */
package location.data.core.locationhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.HashUtils
import json.StringResolver
import java.util.Date

public class LocationHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationHistoryResponse>() {
    /**
     * Order matters: selectName returns the position in this list, and the when branches in
     * fromJson are keyed by those positions, so inserting or reordering a name shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude",
        "longitude", "quality", "lastSeen", "rssi", "distance", "firstSeen",
        "status", "placeId", "placeName", "userPersonId", "personName",
        "firstName", "lastName", "userDivisionId", "divisionName")

    /**
     * The third argument is the property name Moshi uses in its messages for this adapter; this
     * one Double adapter serves all four required double fields.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "lastSeen")

    /**
     * Requested with the boxed javaObjectType and typed Double? so that a JSON null can come back
     * as null for the optional distance field.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.javaObjectType, emptySet(), "firstSeen")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "status")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "placeId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.javaObjectType, emptySet(), "placeName")

    override fun fromJson(reader: JsonReader): LocationHistoryResponse {
        // Collects every null/missing property error so they can be reported together
        var errors: Set<Throwable> = emptySet()
        var latitude: Double? = null
        var longitude: Double? = null
        var quality: Double? = null
        var lastSeen: Date? = null
        var rssi: Double? = null
        var distance: Double? = null
        var firstSeen: Date? = null
        var status: Int? = null
        var placeId: Int? = null
        var placeName: String? = null
        var userPersonId: Int? = null
        var personName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var userDivisionId: Int? = null
        var divisionName: String? = null
        reader.beginObject()
        // These flags mark a required key that was present with a null value, so the missing-key
        // checks after the loop do not report that key a second time.
        var latitude1 = false
        var longitude1 = false
        var quality1 = false
        var lastSeen1 = false
        var rssi1 = false
        var status1 = false
        while (reader.hasNext()) {
            // selectName yields the index of the name in options, or -1 for a name not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    val value = doubleAdapter.fromJson(reader)
                    // A null is recorded instead of thrown at once, so a single pass collects
                    // every bad field. If a required key repeats, a null after a real value keeps
                    // that value but still records the error, so parsing fails.
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("latitude", "latitude", reader, errors)
                        latitude1 = true
                    } else {
                        latitude = value
                    }
                }

                1 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("longitude", "longitude", reader, errors)
                        longitude1 = true
                    } else {
                        longitude = value
                    }
                }

                2 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("quality", "quality", reader, errors)
                        quality1 = true
                    } else {
                        quality = value
                    }
                }

                3 -> {
                    val value = dateAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("lastSeen", "lastSeen", reader, errors)
                        lastSeen1 = true
                    } else {
                        lastSeen = value
                    }
                }

                4 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("rssi", "rssi", reader, errors)
                        rssi1 = true
                    } else {
                        rssi = value
                    }
                }

                // Optional fields take whatever the nullable adapter returns, null included, and
                // raise no error; a repeated key overwrites the earlier value.
                5 -> {
                    distance = nullableDoubleAdapter.fromJson(reader)
                }

                6 -> {
                    firstSeen = nullableDateAdapter.fromJson(reader)
                }

                7 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("status", "status", reader, errors)
                        status1 = true
                    } else {
                        status = value
                    }
                }

                8 -> {
                    placeId = nullableIntAdapter.fromJson(reader)
                }

                9 -> {
                    placeName = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    userPersonId = nullableIntAdapter.fromJson(reader)
                }

                11 -> {
                    personName = nullableStringAdapter.fromJson(reader)
                }

                12 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                }

                13 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                }

                14 -> {
                    userDivisionId = nullableIntAdapter.fromJson(reader)
                }

                15 -> {
                    divisionName = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Both the name and the value of an unknown key are consumed so that the loop
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"latitude":null} with no longitude key adds an unexpected-null entry for
        // latitude and a missing entry for longitude, but no missing entry for latitude.
        if (!latitude1 && latitude == null) {
            errors = HashUtils.addMissingProperty("latitude", "latitude", reader, errors)
        }
        if (!longitude1 && longitude == null) {
            errors = HashUtils.addMissingProperty("longitude", "longitude", reader, errors)
        }
        if (!quality1 && quality == null) {
            errors = HashUtils.addMissingProperty("quality", "quality", reader, errors)
        }
        if (!lastSeen1 && lastSeen == null) {
            errors = HashUtils.addMissingProperty("lastSeen", "lastSeen", reader, errors)
        }
        if (!rssi1 && rssi == null) {
            errors = HashUtils.addMissingProperty("rssi", "rssi", reader, errors)
        }
        if (!status1 && status == null) {
            errors = HashUtils.addMissingProperty("status", "status", reader, errors)
        }
        // Every collected message is joined with newlines into a single exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions depend on the checks above having put an entry in errors for
        // each required value that is still null. Several JSON names land on properties with
        // different names, such as userPersonId on personId and firstName on personFirstName.
        return LocationHistoryResponse(
            latitude = latitude!!,
            longitude = longitude!!,
            quality = quality!!,
            lastSeen = lastSeen!!,
            rssi = rssi!!,
            distance = distance,
            firstSeen = firstSeen,
            status = status!!,
            placeId = placeId,
            placeName = placeName,
            personId = userPersonId,
            personName = personName,
            personFirstName = firstName,
            personLastName = lastName,
            divisionId = userDivisionId,
            divisionName = divisionName,
        )
    }

    /**
     * A null value throws instead of writing a JSON null; the message points to nullSafe() for
     * that case.
     */
    override fun toJson(writer: JsonWriter, value: LocationHistoryResponse?) {
        if (value == null) {
            throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order under the JSON names that fromJson matches, so
        // fromJson maps this output back onto the same properties.
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("quality")
        doubleAdapter.toJson(writer, value.quality)
        writer.name("lastSeen")
        dateAdapter.toJson(writer, value.lastSeen)
        writer.name("rssi")
        doubleAdapter.toJson(writer, value.rssi)
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value.distance)
        writer.name("firstSeen")
        nullableDateAdapter.toJson(writer, value.firstSeen)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("placeId")
        nullableIntAdapter.toJson(writer, value.placeId)
        writer.name("placeName")
        nullableStringAdapter.toJson(writer, value.placeName)
        writer.name("userPersonId")
        nullableIntAdapter.toJson(writer, value.personId)
        writer.name("personName")
        nullableStringAdapter.toJson(writer, value.personName)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.personFirstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.personLastName)
        writer.name("userDivisionId")
        nullableIntAdapter.toJson(writer, value.divisionId)
        writer.name("divisionName")
        nullableStringAdapter.toJson(writer, value.divisionName)
        writer.endObject()
    }

    /**
     * 49 is only the builder's starting capacity; the resulting text is
     * GeneratedJsonAdapter(LocationHistoryResponse).
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("LocationHistoryResponse").append(')')
    }
}
