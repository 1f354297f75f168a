/*
 * Converts between JSON objects and EltaTiaSyncEvent with Moshi, using delegate adapters that are
 * fetched once from the Moshi instance. fromJson reads the object's names in any order into
 * nullable locals and collects a message for each required value that is null or absent. It throws
 * all of those messages together in one JsonDataException. When every optional name was seen, it
 * calls the constructor directly; otherwise it passes the presence bitmask to Kotlin's synthetic
 * default-arguments constructor, so absent values get the class defaults. toJson writes all twenty
 * names in one fixed order.
 */
package onekey.tools.eltatia.data.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker
import onekey.data.primitive.Mpbid
import util.HashUtils
import util.StringResolver

/**
 * Reads and writes EltaTiaSyncEvent. The first five properties are required, and the other
 * fifteen are optional and tracked through a bitmask.
 */
class EltaTiaSyncEventJsonAdapter(moshi: Moshi) : JsonAdapter<EltaTiaSyncEvent>() {
    /**
     * The position of each name in this list is the index that selectName returns, and both the
     * when branches in fromJson and the mask bits depend on it: index n clears bit 1 shl n, so
     * index 5 pairs with 0x20 and index 19 with 0x80000. Inserting or reordering names means
     * renumbering those branches and bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "mpbid",
            "recordedOn",
            "eventIndex",
            "peakPressure",
            "peakPressureMet",
            "eventType",
            "totalCycles",
            "crimpEnergy",
            "crimpDistance",
            "temperature",
            "batteryVoltage",
            "batteryImpedance",
            "maxDpDt",
            "avgDpdt",
            "threeKsiAvg",
            "eightKsiAvg",
            "contactDistance",
            "energyIn",
            "rampRate",
            "timeBelowKsi",
        )

    /**
     * The third argument is the name Moshi uses for this adapter in its messages; it does not
     * change which JSON name is read.
     */
    private val mpbidAdapter: JsonAdapter<Mpbid> =
        moshi.adapter(
            Mpbid::class.java,
            emptySet(),
            "mpbid",
        )
    private val recordedOnAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "recordedOn",
        )
    /**
     * Reads and writes a primitive Int, and also serves peakPressure in both fromJson and toJson.
     */
    private val eventIndexAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "eventIndex",
        )
    private val peakPressureMetAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "peakPressureMet",
        )

    /**
     * Uses the boxed Integer type, so a JSON null reads as null instead of failing; it is shared
     * by all fifteen optional Int properties.
     */
    private val eventTypeAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "eventType",
        )

    /**
     * Names may come in any order, and a repeated name overwrites the earlier value. An error
     * already recorded for an earlier null required value stays in errors and still causes the
     * throw.
     */
    override fun fromJson(reader: JsonReader): EltaTiaSyncEvent {
        // Each property starts as null, so after the loop null means either absent or read as JSON
        // null; the flags below tell those two cases apart for required properties.
        var mpbid: Mpbid? = null
        var recordedOn: Date? = null
        var eventIndex: Int? = null
        var peakPressure: Int? = null
        var peakPressureMet: Boolean? = null
        var eventType: Int? = null
        var totalCycles: Int? = null
        var crimpEnergy: Int? = null
        var crimpDistance: Int? = null
        var temperature: Int? = null
        var batteryVoltage: Int? = null
        var batteryImpedance: Int? = null
        var maxDpDt: Int? = null
        var avgDpdt: Int? = null
        var threeKsiAvg: Int? = null
        var eightKsiAvg: Int? = null
        var contactDistance: Int? = null
        var energyIn: Int? = null
        var rampRate: Int? = null
        var timeBelowKsi: Int? = null

        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1

        // Each helper call returns the set that replaces this one, so one exception can report
        // every failing property rather than only the first.
        var errors: Set<String> = emptySet()
        // These flags are set when a required name was present but null, so the missing-property
        // check after the loop skips that property and it is not reported twice.
        var mpbid_position = false
        var recordedOn_position = false
        var eventIndex_position = false
        var peakPressure_position = false
        var peakPressureMet_position = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 for a
            // name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed, so it is skipped first, and then its
                    // value is skipped, which may be a whole nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mpbid = mpbidAdapter.fromJson(reader)
                    // A required value read as JSON null is recorded, but reading goes on, so
                    // problems with later properties are collected too.
                    if (mpbid == null) {
                        errors = StringResolver.unexpectedNull("mpbid", "mpbid", reader, errors)
                        mpbid_position = true
                    }
                }
                1 -> {
                    recordedOn = recordedOnAdapter.fromJson(reader)
                    if (recordedOn == null) {
                        errors = StringResolver.unexpectedNull("recordedOn", "recordedOn", reader, errors)
                        recordedOn_position = true
                    }
                }
                2 -> {
                    eventIndex = eventIndexAdapter.fromJson(reader)
                    if (eventIndex == null) {
                        errors = StringResolver.unexpectedNull("eventIndex", "eventIndex", reader, errors)
                        eventIndex_position = true
                    }
                }
                3 -> {
                    peakPressure = eventIndexAdapter.fromJson(reader)
                    if (peakPressure == null) {
                        errors = StringResolver.unexpectedNull("peakPressure", "peakPressure", reader, errors)
                        peakPressure_position = true
                    }
                }
                4 -> {
                    peakPressureMet = peakPressureMetAdapter.fromJson(reader)
                    if (peakPressureMet == null) {
                        errors = StringResolver.unexpectedNull("peakPressureMet", "peakPressureMet", reader, errors)
                        peakPressureMet_position = true
                    }
                }
                5 -> {
                    // Clearing bit 1 shl 5 records that eventType appeared even if its value was
                    // null. An explicit null is therefore passed on and replaces the class
                    // default; the same holds for every optional branch below.
                    eventType = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    totalCycles = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    crimpEnergy = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    crimpDistance = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    temperature = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    batteryVoltage = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    batteryImpedance = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    maxDpDt = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    avgDpdt = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    threeKsiAvg = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    eightKsiAvg = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    contactDistance = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    energyIn = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    rampRate = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    timeBelowKsi = eventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
            }
        }

        // Consumes the closing brace. The missing-property checks run only after the whole object
        // has been read, because the names may arrive in any order.
        reader.endObject()

        // A required property that is still null with no flag set never appeared in the JSON.
        if (!mpbid_position && mpbid == null) {
            errors = HashUtils.missingProperty("mpbid", "mpbid", reader, errors)
        }
        if (!recordedOn_position && recordedOn == null) {
            errors = HashUtils.missingProperty("recordedOn", "recordedOn", reader, errors)
        }
        if (!eventIndex_position && eventIndex == null) {
            errors = HashUtils.missingProperty("eventIndex", "eventIndex", reader, errors)
        }
        if (!peakPressure_position && peakPressure == null) {
            errors = HashUtils.missingProperty("peakPressure", "peakPressure", reader, errors)
        }
        if (!peakPressureMet_position && peakPressureMet == null) {
            errors = HashUtils.missingProperty("peakPressureMet", "peakPressureMet", reader, errors)
        }

        // The messages are joined with newlines, one per failing property, and no object is built.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Every optional property was present
        if (mask0 == 0xfff0001f.toInt()) {
            // 0xfff0001f has bits 0 to 4 and 20 to 31 still set and bits 5 to 19 cleared, so
            // equality holds only when all fifteen optional names were read. The !! assertions
            // rely on the error check above having rejected any null required value.
            return EltaTiaSyncEvent(
                mpbid = mpbid!!,
                recordedOn = recordedOn!!,
                eventIndex = eventIndex!!,
                peakPressure = peakPressure!!,
                peakPressureMet = peakPressureMet!!,
                eventType = eventType,
                totalCycles = totalCycles,
                crimpEnergy = crimpEnergy,
                crimpDistance = crimpDistance,
                temperature = temperature,
                batteryVoltage = batteryVoltage,
                batteryImpedance = batteryImpedance,
                maxDpDt = maxDpDt,
                avgDpDt = avgDpdt,
                threeKsiAvg = threeKsiAvg,
                eightKsiAvg = eightKsiAvg,
                contactDistance = contactDistance,
                energyIn = energyIn,
                rampRate = rampRate,
                timeBelowKsi = timeBelowKsi,
            )
        }

        // Absent optional properties take the class's default values
        val defaultsConstructor =
            EltaTiaSyncEvent::class.java.getDeclaredConstructor(
                Mpbid::class.java,
                Date::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java,
            )
        // The parameter types above follow the synthetic constructor that Kotlin generates for
        // default arguments: the twenty properties, then the Int bitmask, then the
        // DefaultConstructorMarker, passed as null. A set bit selects that parameter's default.
        // For example, with only eventType and temperature present, mask0 is -1 with bits 0x20 and
        // 0x200 cleared, so the other thirteen optional properties take their defaults. A change
        // to the class's constructor needs both lists updated in the same order.
        return defaultsConstructor.newInstance(
            mpbid,
            recordedOn,
            eventIndex,
            peakPressure,
            peakPressureMet,
            eventType,
            totalCycles,
            crimpEnergy,
            crimpDistance,
            temperature,
            batteryVoltage,
            batteryImpedance,
            maxDpDt,
            avgDpdt,
            threeKsiAvg,
            eightKsiAvg,
            contactDistance,
            energyIn,
            rampRate,
            timeBelowKsi,
            mask0,
            null,
        )
    }

    /**
     * Writes every name in the same order as options. Whether null optional values appear as JSON
     * null or are left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: EltaTiaSyncEvent?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mpbid")
        mpbidAdapter.toJson(writer, value.mpbid)
        writer.name("recordedOn")
        recordedOnAdapter.toJson(writer, value.recordedOn)
        writer.name("eventIndex")
        eventIndexAdapter.toJson(writer, value.eventIndex)
        writer.name("peakPressure")
        eventIndexAdapter.toJson(writer, value.peakPressure)
        writer.name("peakPressureMet")
        peakPressureMetAdapter.toJson(writer, value.peakPressureMet)
        writer.name("eventType")
        eventTypeAdapter.toJson(writer, value.eventType)
        writer.name("totalCycles")
        eventTypeAdapter.toJson(writer, value.totalCycles)
        writer.name("crimpEnergy")
        eventTypeAdapter.toJson(writer, value.crimpEnergy)
        writer.name("crimpDistance")
        eventTypeAdapter.toJson(writer, value.crimpDistance)
        writer.name("temperature")
        eventTypeAdapter.toJson(writer, value.temperature)
        writer.name("batteryVoltage")
        eventTypeAdapter.toJson(writer, value.batteryVoltage)
        writer.name("batteryImpedance")
        eventTypeAdapter.toJson(writer, value.batteryImpedance)
        writer.name("maxDpDt")
        eventTypeAdapter.toJson(writer, value.maxDpDt)
        // The JSON name keeps the spelling avgDpdt while the property is avgDpDt, matching the
        // name read in fromJson, so the two must change together.
        writer.name("avgDpdt")
        eventTypeAdapter.toJson(writer, value.avgDpDt)
        writer.name("threeKsiAvg")
        eventTypeAdapter.toJson(writer, value.threeKsiAvg)
        writer.name("eightKsiAvg")
        eventTypeAdapter.toJson(writer, value.eightKsiAvg)
        writer.name("contactDistance")
        eventTypeAdapter.toJson(writer, value.contactDistance)
        writer.name("energyIn")
        eventTypeAdapter.toJson(writer, value.energyIn)
        writer.name("rampRate")
        eventTypeAdapter.toJson(writer, value.rampRate)
        writer.name("timeBelowKsi")
        eventTypeAdapter.toJson(writer, value.timeBelowKsi)
        writer.endObject()
    }

    /**
     * A fixed label, returned whenever the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(EltaTiaSyncEvent)"
}
