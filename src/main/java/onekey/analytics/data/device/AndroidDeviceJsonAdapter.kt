/*
 * Converts AndroidDevice to and from JSON objects with Moshi, using per-type adapters looked up
 * once at construction and shared by both directions. fromJson matches each key against a fixed
 * name list and sends its value to the adapter for that type. Reports for null or absent required
 * fields come back from helper calls and are collected in one set. After the object closes, a
 * non-empty set becomes a single JsonDataException; otherwise the device is built. toJson writes
 * all eleven properties under the same names.
 */
package onekey.analytics.data.device

import jsonerrors.HashUtils
import jsonerrors.StringResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AndroidDeviceJsonAdapter(moshi: Moshi) :
        JsonAdapter<AndroidDevice>() {
    /**
     * selectName returns a name's position in this list, so this order fixes the branch numbers in
     * fromJson, and inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("manufacturer",
            "model", "osVersion", "identifier", "language", "timezone", "locale", "cpuCount",
            "memoryCapacity", "screenSize", "macAddress")
    /**
     * There is one adapter per value type, resolved once from moshi and used by every field of
     * that type when reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "manufacturer")
    /**
     * Used only for identifier, the one AndroidDevice property that may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "identifier")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "cpuCount")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "memoryCapacity")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "screenSize")
    /**
     * Reads one JSON object. Keys may come in any order, and keys not in options are skipped.
     */
    override fun fromJson(reader: JsonReader): AndroidDevice? {
        // Each slot stays null until its key is read, and the checks after the loop treat a null
        // slot as absent unless its flag is set.
        var manufacturer: String? = null
        var model: String? = null
        var osVersion: String? = null
        var identifier: String? = null
        var language: String? = null
        var timezone: String? = null
        var locale: String? = null
        var cpuCount: Int? = null
        var memoryCapacity: Long? = null
        var screenSize: Float? = null
        var macAddress: String? = null

        // Set when a property was present but explicitly null, so it is not also reported as missing
        var seenMask0: Boolean = false
        var seenMask1: Boolean = false
        var seenMask2: Boolean = false
        var seenMask4: Boolean = false
        var seenMask5: Boolean = false
        var seenMask6: Boolean = false
        var seenMask7: Boolean = false
        var seenMask8: Boolean = false
        var seenMask9: Boolean = false
        var seenMask10: Boolean  = false
        reader.beginObject()
        // Holds the sets returned by the null and missing helpers; each call's result replaces
        // this variable, so dropping an assignment loses that report.
        var mutableExceptions: Set<Throwable> = emptySet()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the slot, but a report made for an
            // earlier null occurrence stays in the accumulated set.
            when (reader.selectName(options)) {
                0 -> {
                    manufacturer = stringAdapter.fromJson(reader)
                    if (manufacturer == null) {
                        mutableExceptions = StringResolver.nullProperty("manufacturer",
                                "manufacturer",
                                reader, mutableExceptions)
                        seenMask0 = true
                    }
                }
                1 -> {
                    model = stringAdapter.fromJson(reader)
                    if (model == null) {
                        mutableExceptions = StringResolver.nullProperty("model", "model", reader,
                                mutableExceptions)
                        seenMask1 = true
                    }
                }
                2 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        mutableExceptions = StringResolver.nullProperty("osVersion", "osVersion", reader,
                                mutableExceptions)
                        seenMask2 = true
                    }
                }
                3 -> {
                    // No null check here, because a null identifier is a valid value; that is why
                    // no seenMask3 exists.
                    identifier = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        mutableExceptions = StringResolver.nullProperty("language", "language", reader,
                                mutableExceptions)
                        seenMask4 = true
                    }
                }
                5 -> {
                    timezone = stringAdapter.fromJson(reader)
                    if (timezone == null) {
                        mutableExceptions = StringResolver.nullProperty("timezone", "timezone", reader,
                                mutableExceptions)
                        seenMask5 = true
                    }
                }
                6 -> {
                    locale = stringAdapter.fromJson(reader)
                    if (locale == null) {
                        mutableExceptions = StringResolver.nullProperty("locale", "locale", reader,
                                mutableExceptions)
                        seenMask6 = true
                    }
                }
                7 -> {
                    cpuCount = intAdapter.fromJson(reader)
                    if (cpuCount == null) {
                        mutableExceptions = StringResolver.nullProperty("cpuCount", "cpuCount", reader,
                                mutableExceptions)
                        seenMask7 = true
                    }
                }
                8 -> {
                    memoryCapacity = longAdapter.fromJson(reader)
                    if (memoryCapacity == null) {
                        mutableExceptions = StringResolver.nullProperty("memoryCapacity", "memoryCapacity",
                                reader, mutableExceptions)
                        seenMask8 = true
                    }
                }
                9 -> {
                    screenSize = floatAdapter.fromJson(reader)
                    if (screenSize == null) {
                        mutableExceptions = StringResolver.nullProperty("screenSize", "screenSize", reader,
                                mutableExceptions)
                        seenMask9 = true
                    }
                }
                10 -> {
                    macAddress = stringAdapter.fromJson(reader)
                    if (macAddress == null) {
                        mutableExceptions = StringResolver.nullProperty("macAddress", "macAddress", reader,
                                mutableExceptions)
                        seenMask10 = true
                    }
                }
                -1 -> {
                    // Unmatched names (-1) are consumed together with their values so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after endObject, so each required field is judged once. For
        // example, input {"model": null} gives a null report for model, which is skipped here. It
        // then gives missing reports for the other nine required fields, ten entries in all, and
        // identifier is never reported.
        if (!seenMask0 && manufacturer == null)
            mutableExceptions = HashUtils.missingProperty("manufacturer", "manufacturer", reader, mutableExceptions)
        if (!seenMask1 && model == null)
            mutableExceptions = HashUtils.missingProperty("model", "model", reader, mutableExceptions)
        if (!seenMask2 && osVersion == null)
            mutableExceptions = HashUtils.missingProperty("osVersion", "osVersion", reader, mutableExceptions)
        if (!seenMask4 && language == null)
            mutableExceptions = HashUtils.missingProperty("language", "language", reader, mutableExceptions)
        if (!seenMask5 && timezone == null)
            mutableExceptions = HashUtils.missingProperty("timezone", "timezone", reader, mutableExceptions)
        if (!seenMask6 && locale == null)
            mutableExceptions = HashUtils.missingProperty("locale", "locale", reader, mutableExceptions)
        if (!seenMask7 && cpuCount == null)
            mutableExceptions = HashUtils.missingProperty("cpuCount", "cpuCount", reader, mutableExceptions)
        if (!seenMask8 && memoryCapacity == null)
            mutableExceptions = HashUtils.missingProperty("memoryCapacity", "memoryCapacity", reader, mutableExceptions)
        if (!seenMask9 && screenSize == null)
            mutableExceptions = HashUtils.missingProperty("screenSize", "screenSize", reader, mutableExceptions)
        if (!seenMask10 && macAddress == null)
            mutableExceptions = HashUtils.missingProperty("macAddress", "macAddress", reader, mutableExceptions)

        // The entries are joined with newlines into one exception, so a caller sees every problem
        // found in a single read.
        if (mutableExceptions.isNotEmpty()) {
            throw JsonDataException(mutableExceptions.joinToString(separator = "\n"))
        }

        // This point is reached only when the set is empty, and the non-null assertions rely on
        // each null or absent required field having added an entry.
        return AndroidDevice(manufacturer!!, model!!, osVersion!!, identifier, language!!,
                timezone!!, locale!!, cpuCount!!, memoryCapacity!!, screenSize!!, macAddress!!)
    }

    /**
     * Writes every property in declaration order under the names fromJson matches, with identifier
     * passed through the nullable adapter so a null value is accepted.
     */
    override fun toJson(writer: JsonWriter, value: AndroidDevice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value.identifier)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("timezone")
        stringAdapter.toJson(writer, value.timezone)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("cpuCount")
        intAdapter.toJson(writer, value.cpuCount)
        writer.name("memoryCapacity")
        longAdapter.toJson(writer, value.memoryCapacity)
        writer.name("screenSize")
        floatAdapter.toJson(writer, value.screenSize)
        writer.name("macAddress")
        stringAdapter.toJson(writer, value.macAddress)
        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter is printed, naming the type it handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AndroidDevice)"
}
