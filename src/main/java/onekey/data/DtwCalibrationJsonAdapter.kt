/*
 * Converts DtwCalibration to and from a JSON object with four required keys named like its
 * properties. fromJson keeps a nullable local and a set-to-null flag for each property. It
 * dispatches each key by its index in options to the boolean, Seconds or Int adapter, and skips
 * unknown keys. After the object closes, it adds a missing-property message for every key that was
 * neither seen nor nulled, then either throws one JsonDataException holding all messages or builds
 * the object. toJson refuses a null value and writes the four keys in a fixed order.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.HashUtils
import jsonerrors.StringResolver
import pairs.NullValueException
import time.Seconds

class DtwCalibrationJsonAdapter(moshi: Moshi) : JsonAdapter<DtwCalibration>() {
    /**
     * The indexes 0 to 3 returned by selectName follow this order and match the branches of the
     * when in fromJson. Reordering the names without the branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("calibrated", "lastCalibrated", "fastensOutOfCalibration", "numberOfToolOverloads")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "calibrated")
    private val secondsAdapter: JsonAdapter<Seconds> = moshi.adapter(Seconds::class.java, emptySet(), "lastCalibrated")
    /**
     * One adapter serves both fastensOutOfCalibration and numberOfToolOverloads.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fastensOutOfCalibration")

    override fun fromJson(reader: JsonReader): DtwCalibration {
        // Every null or missing property is collected before failing.
        var errors: Set<String> = emptySet()
        var calibrated: Boolean? = null
        var lastCalibrated: Seconds? = null
        var fastensOutOfCalibration: Int? = null
        var numberOfToolOverloads: Int? = null
        // Each flag separates an explicit JSON null, reported by unexpectedNull, from a key that
        // never appeared, reported later by missingProperty, so a property gets only one kind of
        // message.
        var calibratedSetToNull = false
        var lastCalibratedSetToNull = false
        var fastensOutOfCalibrationSetToNull = false
        var numberOfToolOverloadsSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, nested objects
                    // included, so extra fields in the payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = StringResolver.unexpectedNull("calibrated", "calibrated", reader, errors)
                        calibratedSetToNull = true
                    } else {
                        calibrated = result
                    }
                }
                1 -> {
                    val result = secondsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = StringResolver.unexpectedNull("lastCalibrated", "lastCalibrated", reader, errors)
                        lastCalibratedSetToNull = true
                    } else {
                        lastCalibrated = result
                    }
                }
                2 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = StringResolver.unexpectedNull("fastensOutOfCalibration", "fastensOutOfCalibration", reader, errors)
                        fastensOutOfCalibrationSetToNull = true
                    } else {
                        fastensOutOfCalibration = result
                    }
                }
                3 -> {
                    // Reuses the adapter from branch 2, since both counts are Int.
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = StringResolver.unexpectedNull("numberOfToolOverloads", "numberOfToolOverloads", reader, errors)
                        numberOfToolOverloadsSetToNull = true
                    } else {
                        numberOfToolOverloads = result
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, because a key may appear anywhere in the object.
        // Example: {"calibrated": true} passes this first check but adds three missing-property
        // messages below, one each for lastCalibrated and the two counts.
        if (!calibratedSetToNull && calibrated == null) {
            errors = HashUtils.missingProperty("calibrated", "calibrated", reader, errors)
        }
        if (!lastCalibratedSetToNull && lastCalibrated == null) {
            errors = HashUtils.missingProperty("lastCalibrated", "lastCalibrated", reader, errors)
        }
        if (!fastensOutOfCalibrationSetToNull && fastensOutOfCalibration == null) {
            errors = HashUtils.missingProperty("fastensOutOfCalibration", "fastensOutOfCalibration", reader, errors)
        }
        if (!numberOfToolOverloadsSetToNull && numberOfToolOverloads == null) {
            errors = HashUtils.missingProperty("numberOfToolOverloads", "numberOfToolOverloads", reader, errors)
        }
        // Messages are joined with newlines, so one exception lists every bad property at once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions depend on each absent or null property having left a message in
        // errors.
        return DtwCalibration(
                calibrated = calibrated!!,
                lastCalibrated = lastCalibrated!!,
                fastensOutOfCalibration = fastensOutOfCalibration!!,
                numberOfToolOverloads = numberOfToolOverloads!!)
    }

    override fun toJson(writer: JsonWriter, value_: DtwCalibration?) {
        // A null DtwCalibration is rejected. Callers that may pass null must use the nullSafe
        // wrapper.
        if (value_ == null) throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("calibrated")
        booleanAdapter.toJson(writer, value_.calibrated)
        writer.name("lastCalibrated")
        secondsAdapter.toJson(writer, value_.lastCalibrated)
        writer.name("fastensOutOfCalibration")
        intAdapter.toJson(writer, value_.fastensOutOfCalibration)
        writer.name("numberOfToolOverloads")
        intAdapter.toJson(writer, value_.numberOfToolOverloads)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DtwCalibration)"
}
