/*
 * Converts DtwEventRequest objects to and from JSON objects with fourteen fixed keys, handing each
 * value to one of four delegate adapters taken from the Moshi instance (Long, Boolean, Int,
 * String). Reading matches keys by index against a precomputed options list, skips unknown keys,
 * and keeps every value in a nullable local alongside a flag marking an explicit null. After the
 * object closes, properties that are neither set nor flagged are reported as missing. All
 * collected messages then go into a single JsonDataException, or the request is built. Writing
 * rejects a null request and emits every key in one fixed order.
 */
package onekey.data.dtwevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import common.HashUtils
import common.StringResolver

class DtwEventRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DtwEventRequest>() {
    /**
     * The position of each name here is the index that selectName returns, and that index picks
     * the when branch in fromJson: "pass" is 1 and "modeName" is 13. Inserting or reordering a
     * name shifts every branch after it, so this list and the branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "applicationId",
            "pass",
            "groupDesignation",
            "groupGuid",
            "lowerBound",
            "upperBound",
            "targetTorque",
            "measuredTorque",
            "unit",
            "recordedOn",
            "calibrated",
            "certified",
            "openGroup",
            "modeName"
        )

    /**
     * One delegate per value type is shared by every property of that type. The name passed here
     * is only the first property it serves: this adapter reads applicationId only, and the Int
     * adapter below serves seven properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "applicationId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "pass"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "groupDesignation"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "groupGuid"
    )

    override fun fromJson(reader: JsonReader): DtwEventRequest {
        // Every null or missing property is collected first and reported together.
        var errors: Set<String> = emptySet()
        // A local that is still null at the end means either the key never appeared or it appeared
        // as null; the matching WasNull flag below tells the two apart.
        var applicationId: Long? = null
        var pass: Boolean? = null
        var groupDesignation: Int? = null
        var groupGuid: String? = null
        var lowerBound: Int? = null
        var upperBound: Int? = null
        var targetTorque: Int? = null
        var measuredTorque: Int? = null
        var unit: Int? = null
        var recordedOn: Int? = null
        var calibrated: Boolean? = null
        var certified: Boolean? = null
        var openGroup: Boolean? = null
        var modeName: String? = null

        // These flags keep a key that was sent as null from also being reported as missing, so
        // each property contributes at most one of the two kinds of error.
        var applicationIdWasNull = false
        var passWasNull = false
        var groupDesignationWasNull = false
        var groupGuidWasNull = false
        var lowerBoundWasNull = false
        var upperBoundWasNull = false
        var targetTorqueWasNull = false
        var measuredTorqueWasNull = false
        var unitWasNull = false
        var recordedOnWasNull = false
        var calibratedWasNull = false
        var certifiedWasNull = false
        var openGroupWasNull = false
        var modeNameWasNull = false

        // The reader must be positioned at an object start; fields are read in whatever order the
        // JSON gives them.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the next name in options, or -1 when the name is not in the
            // list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value are skipped so the reader lands on the
                    // next key. Example: {"extra":5,"pass":true} discards "extra" and then takes
                    // branch 1 for "pass".
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    // A null value does not stop parsing. The returned error set replaces errors
                    // and the flag is raised, so the remaining keys are still read and all
                    // problems surface together.
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("applicationId", "applicationId", reader, errors)
                        applicationIdWasNull = true
                    } else {
                        // If a key repeats, the later value overwrites the earlier one. A null
                        // repeat leaves the earlier value in place but still records an error
                        // through the flag.
                        applicationId = value
                    }
                }
                1 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("pass", "pass", reader, errors)
                        passWasNull = true
                    } else {
                        pass = value
                    }
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("groupDesignation", "groupDesignation", reader, errors)
                        groupDesignationWasNull = true
                    } else {
                        groupDesignation = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("groupGuid", "groupGuid", reader, errors)
                        groupGuidWasNull = true
                    } else {
                        groupGuid = value
                    }
                }
                4 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("lowerBound", "lowerBound", reader, errors)
                        lowerBoundWasNull = true
                    } else {
                        lowerBound = value
                    }
                }
                5 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("upperBound", "upperBound", reader, errors)
                        upperBoundWasNull = true
                    } else {
                        upperBound = value
                    }
                }
                6 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("targetTorque", "targetTorque", reader, errors)
                        targetTorqueWasNull = true
                    } else {
                        targetTorque = value
                    }
                }
                7 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("measuredTorque", "measuredTorque", reader, errors)
                        measuredTorqueWasNull = true
                    } else {
                        measuredTorque = value
                    }
                }
                8 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("unit", "unit", reader, errors)
                        unitWasNull = true
                    } else {
                        unit = value
                    }
                }
                9 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("recordedOn", "recordedOn", reader, errors)
                        recordedOnWasNull = true
                    } else {
                        recordedOn = value
                    }
                }
                10 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("calibrated", "calibrated", reader, errors)
                        calibratedWasNull = true
                    } else {
                        calibrated = value
                    }
                }
                11 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("certified", "certified", reader, errors)
                        certifiedWasNull = true
                    } else {
                        certified = value
                    }
                }
                12 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("openGroup", "openGroup", reader, errors)
                        openGroupWasNull = true
                    } else {
                        openGroup = value
                    }
                }
                13 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.addUnexpectedNull("modeName", "modeName", reader, errors)
                        modeNameWasNull = true
                    } else {
                        modeName = value
                    }
                }
            }
        }
        // The missing-property checks run only after the whole object is consumed, since a key may
        // appear anywhere in it.
        reader.endObject()
        // Example: a body without applicationId reaches this check and gets a missing-property
        // entry, while {"applicationId":null} was flagged during reading and is skipped here.
        if (!applicationIdWasNull && applicationId == null) {
            errors = HashUtils.addMissingProperty("applicationId", "applicationId", reader, errors)
        }
        if (!passWasNull && pass == null) {
            errors = HashUtils.addMissingProperty("pass", "pass", reader, errors)
        }
        if (!groupDesignationWasNull && groupDesignation == null) {
            errors = HashUtils.addMissingProperty("groupDesignation", "groupDesignation", reader, errors)
        }
        if (!groupGuidWasNull && groupGuid == null) {
            errors = HashUtils.addMissingProperty("groupGuid", "groupGuid", reader, errors)
        }
        if (!lowerBoundWasNull && lowerBound == null) {
            errors = HashUtils.addMissingProperty("lowerBound", "lowerBound", reader, errors)
        }
        if (!upperBoundWasNull && upperBound == null) {
            errors = HashUtils.addMissingProperty("upperBound", "upperBound", reader, errors)
        }
        if (!targetTorqueWasNull && targetTorque == null) {
            errors = HashUtils.addMissingProperty("targetTorque", "targetTorque", reader, errors)
        }
        if (!measuredTorqueWasNull && measuredTorque == null) {
            errors = HashUtils.addMissingProperty("measuredTorque", "measuredTorque", reader, errors)
        }
        if (!unitWasNull && unit == null) {
            errors = HashUtils.addMissingProperty("unit", "unit", reader, errors)
        }
        if (!recordedOnWasNull && recordedOn == null) {
            errors = HashUtils.addMissingProperty("recordedOn", "recordedOn", reader, errors)
        }
        if (!calibratedWasNull && calibrated == null) {
            errors = HashUtils.addMissingProperty("calibrated", "calibrated", reader, errors)
        }
        if (!certifiedWasNull && certified == null) {
            errors = HashUtils.addMissingProperty("certified", "certified", reader, errors)
        }
        if (!openGroupWasNull && openGroup == null) {
            errors = HashUtils.addMissingProperty("openGroup", "openGroup", reader, errors)
        }
        if (!modeNameWasNull && modeName == null) {
            errors = HashUtils.addMissingProperty("modeName", "modeName", reader, errors)
        }
        // Unexpected nulls and missing properties all end up in this one exception, one message
        // per line, so a caller sees every bad field at once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each local is non-null here unless an error path above was taken; the casts depend on
        // those paths having put an entry into errors and thrown before this point.
        return DtwEventRequest(
            applicationId = applicationId as Long,
            pass = pass as Boolean,
            groupDesignation = groupDesignation as Int,
            groupGuid = groupGuid as String,
            lowerBound = lowerBound as Int,
            upperBound = upperBound as Int,
            targetTorque = targetTorque as Int,
            measuredTorque = measuredTorque as Int,
            unit = unit as Int,
            recordedOn = recordedOn as Int,
            calibrated = calibrated as Boolean,
            certified = certified as Boolean,
            openGroup = openGroup as Boolean,
            modeName = modeName as String
        )
    }

    override fun toJson(writer: JsonWriter, value: DtwEventRequest?) {
        // Only a non-null request can be written; the message points callers to nullSafe() when
        // they need null output.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are written every time in this fixed order, whereas fromJson accepts
        // them in any order, so output from here can be read back by fromJson.
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("pass")
        booleanAdapter.toJson(writer, value.pass)
        writer.name("groupDesignation")
        intAdapter.toJson(writer, value.groupDesignation)
        writer.name("groupGuid")
        stringAdapter.toJson(writer, value.groupGuid)
        writer.name("lowerBound")
        intAdapter.toJson(writer, value.lowerBound)
        writer.name("upperBound")
        intAdapter.toJson(writer, value.upperBound)
        writer.name("targetTorque")
        intAdapter.toJson(writer, value.targetTorque)
        writer.name("measuredTorque")
        intAdapter.toJson(writer, value.measuredTorque)
        writer.name("unit")
        intAdapter.toJson(writer, value.unit)
        writer.name("recordedOn")
        intAdapter.toJson(writer, value.recordedOn)
        writer.name("calibrated")
        booleanAdapter.toJson(writer, value.calibrated)
        writer.name("certified")
        booleanAdapter.toJson(writer, value.certified)
        writer.name("openGroup")
        booleanAdapter.toJson(writer, value.openGroup)
        writer.name("modeName")
        stringAdapter.toJson(writer, value.modeName)
        writer.endObject()
    }

    /**
     * A fixed label naming the target type, useful when adapters are printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DtwEventRequest)"
    }
}
