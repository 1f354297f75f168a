/*
 * Converts LocationEvent objects to and from JSON objects with Moshi, passing each value to an
 * adapter fetched once from the Moshi instance in the constructor. fromJson reads keys in any
 * order into local variables and skips unknown keys. After the object ends, it checks that every
 * required property arrived non-null and throws a single JsonDataException listing every problem.
 * Four properties with default values (background, source, synced, id) are tracked in a bit mask.
 * If all four were present, the data-class constructor is called directly; otherwise Kotlin's
 * synthetic defaults constructor is invoked by reflection so the missing ones get their defaults.
 * toJson writes all 25 keys in a fixed order.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import onekey.data.primitive.Mpbid
import util.HashUtils
import util.StringResolver
import java.util.Date

class LocationEventJsonAdapter(moshi: Moshi) : JsonAdapter<LocationEvent>() {
    /**
     * Position in this list is the index selectName returns, so each when branch in fromJson is
     * tied to it: reordering or inserting a name here requires renumbering those branches. Three
     * JSON names differ from the property they fill: "quality" fills accuracy, and "user_activity"
     * and "user_activity_confidence" fill userActivity and userActivityConfidence.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mpbid", "coinCellStatus", "rssi",
            "lastSeen", "lastSeenEpoch", "longitude", "latitude", "gpsTime", "gpsTimeEpoch", "quality",
            "bearing", "background", "speed", "altitude", "user_activity", "user_activity_confidence",
            "uuid", "raw", "optimized", "recentlyUsed", "alternateId", "type", "source", "synced", "id")

    /**
     * Each adapter is looked up once per adapter instance and reused for every field of its type,
     * so doubleAdapter serves both longitude and latitude and intAdapter serves four fields.
     */
    private val nullableMpbidAdapter: JsonAdapter<Mpbid?> = moshi.adapter<Mpbid?>(Mpbid::class.java, emptySet(), "mpbid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "coinCellStatus")

    /**
     * Nullable fields use the boxed javaObjectType classes, while the required numeric and boolean
     * fields use the primitive classes.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "rssi")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "lastSeen")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "lastSeenEpoch")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "longitude")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "bearing")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "background")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "altitude")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "source")

    override fun toString(): String = "GeneratedJsonAdapter(LocationEvent)"

    /**
     * Required properties are held in nullable locals so that an absent key can be detected after
     * the loop; a repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): LocationEvent {
        // Problems are collected and reported together after the whole object was read
        var errors: Set<Throwable> = emptySet()
        // Bit i stands for constructor parameter i, and all bits start set. A bit is cleared only
        // for the four defaulted properties (background 11, source 22, synced 23, id 24) when
        // their key is read. A bit still set later tells the synthetic constructor to use that
        // parameter's default.
        var mask0 = -1
        var mpbid: Mpbid? = null
        var coinCellStatus: Int? = null
        // The WasNull flags separate an explicit JSON null, already reported inside the loop, from
        // an absent key, reported after the loop, so each property produces at most one error.
        var coinCellStatusWasNull = false
        var rssi: Int? = null
        var lastSeen: Date? = null
        var lastSeenWasNull = false
        var lastSeenEpoch: Long? = null
        var lastSeenEpochWasNull = false
        var longitude: Double? = null
        var longitudeWasNull = false
        var latitude: Double? = null
        var latitudeWasNull = false
        var gpsTime: Date? = null
        var gpsTimeWasNull = false
        var gpsTimeEpoch: Long? = null
        var gpsTimeEpochWasNull = false
        var quality: Int? = null
        var bearing: Float? = null
        // background, synced and id are primitives and start at false or 0L; if their key is
        // absent this value is passed but replaced by the default.
        var background: Boolean = false
        var speed: Float? = null
        var altitude: Double? = null
        var userActivity: Int? = null
        var userActivityWasNull = false
        var userActivityConfidence: Int? = null
        var userActivityConfidenceWasNull = false
        var uuid: String? = null
        var raw: String? = null
        var optimized: Boolean? = null
        var optimizedWasNull = false
        var recentlyUsed: Boolean? = null
        var recentlyUsedWasNull = false
        var alternateId: Int? = null
        var type: Int? = null
        var typeWasNull = false
        var source: String? = null
        var synced: Boolean = false
        var id: Long = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // Nullable fields are assigned directly: an explicit null and a missing key both
                // leave null and add no error.
                0 -> mpbid = nullableMpbidAdapter.fromJson(reader)
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    // A null is recorded under both the property name and the JSON name, and the
                    // result replaces errors; the flag keeps the post-loop check from reporting it
                    // again as missing.
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("coinCellStatus", "coinCellStatus", reader, errors)
                        coinCellStatusWasNull = true
                    } else {
                        coinCellStatus = value
                    }
                }
                2 -> rssi = nullableIntAdapter.fromJson(reader)
                3 -> {
                    val value = dateAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("lastSeen", "lastSeen", reader, errors)
                        lastSeenWasNull = true
                    } else {
                        lastSeen = value
                    }
                }
                4 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("lastSeenEpoch", "lastSeenEpoch", reader, errors)
                        lastSeenEpochWasNull = true
                    } else {
                        lastSeenEpoch = value
                    }
                }
                5 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("longitude", "longitude", reader, errors)
                        longitudeWasNull = true
                    } else {
                        longitude = value
                    }
                }
                6 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("latitude", "latitude", reader, errors)
                        latitudeWasNull = true
                    } else {
                        latitude = value
                    }
                }
                7 -> {
                    val value = dateAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("gpsTime", "gpsTime", reader, errors)
                        gpsTimeWasNull = true
                    } else {
                        gpsTime = value
                    }
                }
                8 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("gpsTimeEpoch", "gpsTimeEpoch", reader, errors)
                        gpsTimeEpochWasNull = true
                    } else {
                        gpsTimeEpoch = value
                    }
                }
                // The "quality" key is stored in quality and later passed as the accuracy
                // argument.
                9 -> quality = nullableIntAdapter.fromJson(reader)
                10 -> bearing = nullableFloatAdapter.fromJson(reader)
                11 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("background", "background", reader, errors)
                    } else {
                        background = value
                    }
                    // The bit is cleared even when the value was null; that case has already added
                    // an error, so the exception after the loop ends decoding before the mask is
                    // used.
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> speed = nullableFloatAdapter.fromJson(reader)
                13 -> altitude = nullableDoubleAdapter.fromJson(reader)
                // The JSON key is snake_case, while the error names the Kotlin property
                // userActivity first.
                14 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("userActivity", "user_activity", reader, errors)
                        userActivityWasNull = true
                    } else {
                        userActivity = value
                    }
                }
                15 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("userActivityConfidence", "user_activity_confidence", reader, errors)
                        userActivityConfidenceWasNull = true
                    } else {
                        userActivityConfidence = value
                    }
                }
                16 -> uuid = nullableStringAdapter.fromJson(reader)
                17 -> raw = nullableStringAdapter.fromJson(reader)
                18 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("optimized", "optimized", reader, errors)
                        optimizedWasNull = true
                    } else {
                        optimized = value
                    }
                }
                19 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("recentlyUsed", "recentlyUsed", reader, errors)
                        recentlyUsedWasNull = true
                    } else {
                        recentlyUsed = value
                    }
                }
                20 -> alternateId = nullableIntAdapter.fromJson(reader)
                21 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("type", "type", reader, errors)
                        typeWasNull = true
                    } else {
                        type = value
                    }
                }
                // source is non-null but has a default, so it gets no WasNull flag and no
                // missing-property check: an absent key leaves bit 22 set and source null, and the
                // synthetic constructor replaces that null with the default.
                22 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("source", "source", reader, errors)
                    } else {
                        source = value
                    }
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("synced", "synced", reader, errors)
                    } else {
                        synced = value
                    }
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }
                24 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("id", "id", reader, errors)
                    } else {
                        id = value
                    }
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // These checks cover only the required properties without defaults. A property whose key
        // never appeared is still null with its flag false, so it is reported as missing.
        if (!coinCellStatusWasNull && coinCellStatus == null) {
            errors = HashUtils.missingProperty("coinCellStatus", "coinCellStatus", reader, errors)
        }
        if (!lastSeenWasNull && lastSeen == null) {
            errors = HashUtils.missingProperty("lastSeen", "lastSeen", reader, errors)
        }
        if (!lastSeenEpochWasNull && lastSeenEpoch == null) {
            errors = HashUtils.missingProperty("lastSeenEpoch", "lastSeenEpoch", reader, errors)
        }
        if (!longitudeWasNull && longitude == null) {
            errors = HashUtils.missingProperty("longitude", "longitude", reader, errors)
        }
        if (!latitudeWasNull && latitude == null) {
            errors = HashUtils.missingProperty("latitude", "latitude", reader, errors)
        }
        if (!gpsTimeWasNull && gpsTime == null) {
            errors = HashUtils.missingProperty("gpsTime", "gpsTime", reader, errors)
        }
        if (!gpsTimeEpochWasNull && gpsTimeEpoch == null) {
            errors = HashUtils.missingProperty("gpsTimeEpoch", "gpsTimeEpoch", reader, errors)
        }
        if (!userActivityWasNull && userActivity == null) {
            errors = HashUtils.missingProperty("userActivity", "user_activity", reader, errors)
        }
        if (!userActivityConfidenceWasNull && userActivityConfidence == null) {
            errors = HashUtils.missingProperty("userActivityConfidence", "user_activity_confidence", reader, errors)
        }
        if (!optimizedWasNull && optimized == null) {
            errors = HashUtils.missingProperty("optimized", "optimized", reader, errors)
        }
        if (!recentlyUsedWasNull && recentlyUsed == null) {
            errors = HashUtils.missingProperty("recentlyUsed", "recentlyUsed", reader, errors)
        }
        if (!typeWasNull && type == null) {
            errors = HashUtils.missingProperty("type", "type", reader, errors)
        }
        // All collected errors are joined one per line into one exception. Past this point every
        // required local is non-null, so the !! operators below cannot throw.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // All properties that have default values were present in the JSON
        return if (mask0 == 0xFE3FF7FF.toInt()) {
            // Named arguments make the order of this call free. The reflective branch passes
            // arguments by position, so its type list and values must follow the constructor's
            // declaration order, where source comes after type, and end with the mask and a null
            // DefaultConstructorMarker. That constructor is looked up on every decode that reaches
            // the branch.
            LocationEvent(
                    mpbid = mpbid,
                    coinCellStatus = coinCellStatus!!,
                    rssi = rssi,
                    lastSeen = lastSeen!!,
                    lastSeenEpoch = lastSeenEpoch!!,
                    longitude = longitude!!,
                    latitude = latitude!!,
                    gpsTime = gpsTime!!,
                    gpsTimeEpoch = gpsTimeEpoch!!,
                    accuracy = quality,
                    bearing = bearing,
                    background = background,
                    source = source!!,
                    speed = speed,
                    altitude = altitude,
                    userActivity = userActivity!!,
                    userActivityConfidence = userActivityConfidence!!,
                    uuid = uuid,
                    type = type!!,
                    raw = raw,
                    optimized = optimized!!,
                    recentlyUsed = recentlyUsed!!,
                    alternateId = alternateId,
                    synced = synced,
                    id = id
            )
        } else {
            // Synthetic constructor that fills in the defaults for the properties whose mask bit is still set
            LocationEvent::class.java.getDeclaredConstructor(
                    Mpbid::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Date::class.java,
                    Long::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Date::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Float::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Float::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Class.forName("kotlin.jvm.internal.DefaultConstructorMarker")
            ).newInstance(
                    mpbid,
                    coinCellStatus!!,
                    rssi,
                    lastSeen!!,
                    lastSeenEpoch!!,
                    longitude!!,
                    latitude!!,
                    gpsTime!!,
                    gpsTimeEpoch!!,
                    quality,
                    bearing,
                    background,
                    speed,
                    altitude,
                    userActivity!!,
                    userActivityConfidence!!,
                    uuid,
                    raw,
                    optimized!!,
                    recentlyUsed!!,
                    alternateId,
                    type!!,
                    source,
                    synced,
                    id,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every key in the same order as options, properties with defaults included; nullable
     * properties are handed to their adapters even when null.
     */
    override fun toJson(writer: JsonWriter, value: LocationEvent?) {
        // A null event is refused with an exception rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val thisBean = value
        writer.beginObject()
        writer.name("mpbid")
        nullableMpbidAdapter.toJson(writer, thisBean.mpbid)
        writer.name("coinCellStatus")
        intAdapter.toJson(writer, thisBean.coinCellStatus)
        writer.name("rssi")
        nullableIntAdapter.toJson(writer, thisBean.rssi)
        writer.name("lastSeen")
        dateAdapter.toJson(writer, thisBean.lastSeen)
        writer.name("lastSeenEpoch")
        longAdapter.toJson(writer, thisBean.lastSeenEpoch)
        writer.name("longitude")
        doubleAdapter.toJson(writer, thisBean.longitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, thisBean.latitude)
        writer.name("gpsTime")
        dateAdapter.toJson(writer, thisBean.gpsTime)
        writer.name("gpsTimeEpoch")
        longAdapter.toJson(writer, thisBean.gpsTimeEpoch)
        // accuracy is written under the JSON key "quality", matching what fromJson reads.
        writer.name("quality")
        nullableIntAdapter.toJson(writer, thisBean.accuracy)
        writer.name("bearing")
        nullableFloatAdapter.toJson(writer, thisBean.bearing)
        writer.name("background")
        booleanAdapter.toJson(writer, thisBean.background)
        writer.name("speed")
        nullableFloatAdapter.toJson(writer, thisBean.speed)
        writer.name("altitude")
        nullableDoubleAdapter.toJson(writer, thisBean.altitude)
        // Snake_case keys here must stay identical to the names in options for a round trip to
        // work.
        writer.name("user_activity")
        intAdapter.toJson(writer, thisBean.userActivity)
        writer.name("user_activity_confidence")
        intAdapter.toJson(writer, thisBean.userActivityConfidence)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, thisBean.uuid)
        writer.name("raw")
        nullableStringAdapter.toJson(writer, thisBean.raw)
        writer.name("optimized")
        booleanAdapter.toJson(writer, thisBean.optimized)
        writer.name("recentlyUsed")
        booleanAdapter.toJson(writer, thisBean.recentlyUsed)
        writer.name("alternateId")
        nullableIntAdapter.toJson(writer, thisBean.alternateId)
        writer.name("type")
        intAdapter.toJson(writer, thisBean.type)
        writer.name("source")
        stringAdapter.toJson(writer, thisBean.source)
        writer.name("synced")
        booleanAdapter.toJson(writer, thisBean.synced)
        writer.name("id")
        longAdapter.toJson(writer, thisBean.id)
        writer.endObject()
    }
}
