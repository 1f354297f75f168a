/*
 * Converts BestLocationResponse to and from JSON with Moshi. fromJson matches each key against
 * options and reads its value through a shared Double, Date or Int adapter, keeping a value and a
 * null-seen flag per field. After the object closes it checks for missing fields and either throws
 * one JsonDataException built from every collected entry or builds the response. toJson writes the
 * six keys back in a fixed order.
 */
package location.data.core.bestlocation

import util.HashUtils
import util.StringResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class BestLocationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BestLocationResponse>() {
    /**
     * Key order must match the when branches in fromJson, because selectName returns the position
     * in this list: latitude is 0 and coinCell is 5, so reordering one without the other puts
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
        "quality", "lastSeen", "rssi", "coinCell")

    /**
     * One adapter serves latitude, longitude, quality and rssi; the "latitude" argument is only
     * the field name handed to the lookup.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "lastSeen")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "coinCellValue")

    override fun fromJson(reader: JsonReader): BestLocationResponse {
        var latitude: Double? = null
        var longitude: Double? = null
        var quality: Double? = null
        var lastSeen: Date? = null
        var rssi: Double? = null
        var coinCellValue: Int? = null
        // A flag turns true only when a key is present with a JSON null, so the missing-property
        // check below skips that field and it is not reported twice.
        var latitudeSet = false
        var longitudeSet = false
        var qualitySet = false
        var lastSeenSet = false
        var rssiSet = false
        var coinCellSet = false
        // Problems are gathered instead of thrown at once; each helper call returns the set that
        // replaces this one.
        var error = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val temp = doubleAdapter.fromJson(reader)
                    if (temp == null) {
                        // If a key appears twice, the last non-null value wins, but the set
                        // returned for an earlier null stays in error.
                        error = StringResolver.addUnexpectedNull("latitude", "latitude", reader, error)
                        latitudeSet = true
                    } else {
                        latitude = temp
                    }
                }
                1 -> {
                    val temp = doubleAdapter.fromJson(reader)
                    if (temp == null) {
                        error = StringResolver.addUnexpectedNull("longitude", "longitude", reader, error)
                        longitudeSet = true
                    } else {
                        longitude = temp
                    }
                }
                2 -> {
                    val temp = doubleAdapter.fromJson(reader)
                    if (temp == null) {
                        error = StringResolver.addUnexpectedNull("quality", "quality", reader, error)
                        qualitySet = true
                    } else {
                        quality = temp
                    }
                }
                3 -> {
                    val temp = dateAdapter.fromJson(reader)
                    if (temp == null) {
                        error = StringResolver.addUnexpectedNull("lastSeen", "lastSeen", reader, error)
                        lastSeenSet = true
                    } else {
                        lastSeen = temp
                    }
                }
                4 -> {
                    val temp = doubleAdapter.fromJson(reader)
                    if (temp == null) {
                        error = StringResolver.addUnexpectedNull("rssi", "rssi", reader, error)
                        rssiSet = true
                    } else {
                        rssi = temp
                    }
                }
                5 -> {
                    val temp = intAdapter.fromJson(reader)
                    if (temp == null) {
                        // The Kotlin name coinCellValue and the JSON name coinCell are both
                        // passed, since the two differ for this field.
                        error = StringResolver.addUnexpectedNull("coinCellValue", "coinCell", reader, error)
                        coinCellSet = true
                    } else {
                        coinCellValue = temp
                    }
                }
            }
        }
        reader.endObject()
        // Example: an object holding only latitude and longitude reaches here with quality,
        // lastSeen, rssi and coinCellValue null and their flags false, so four missing-property
        // results are folded into error.
        if (latitudeSet.not() && latitude == null) {
            error = HashUtils.addMissingProperty("latitude", "latitude", reader, error)
        }
        if (longitudeSet.not() && longitude == null) {
            error = HashUtils.addMissingProperty("longitude", "longitude", reader, error)
        }
        if (qualitySet.not() && quality == null) {
            error = HashUtils.addMissingProperty("quality", "quality", reader, error)
        }
        if (lastSeenSet.not() && lastSeen == null) {
            error = HashUtils.addMissingProperty("lastSeen", "lastSeen", reader, error)
        }
        if (rssiSet.not() && rssi == null) {
            error = HashUtils.addMissingProperty("rssi", "rssi", reader, error)
        }
        if (coinCellSet.not() && coinCellValue == null) {
            error = HashUtils.addMissingProperty("coinCellValue", "coinCell", reader, error)
        }
        // Entries are joined with newlines, so one exception reports every field problem found in
        // this object.
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }
        // The !! assertions rely on the checks above, because a field still null here was either
        // absent or read as null, and both paths pass through a helper before the throw.
        return BestLocationResponse(
            latitude = latitude!!,
            longitude = longitude!!,
            quality = quality!!,
            lastSeen = lastSeen!!,
            rssi = rssi!!,
            coinCellValue = coinCellValue!!
        )
    }

    override fun toJson(writer: JsonWriter, value: BestLocationResponse?) {
        // A null value is rejected, so callers that need null output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.name("coinCell")
        // coinCellValue is written under coinCell, so the output uses the same keys that fromJson
        // reads.
        intAdapter.toJson(writer, value.coinCellValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BestLocationResponse)"
}
