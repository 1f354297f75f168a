/*
 * Converts DtwEvent values to and from JSON objects with fourteen required properties, using Moshi
 * adapters obtained once from the supplied Moshi instance and shared by every field of the same
 * type. Reading matches each property name against a fixed options table and keeps each value in a
 * nullable local. The event is built only after checking that every property was present and
 * non-null, and all problems found are combined into one JsonDataException. Writing emits the same
 * fourteen names in the same order as the options table. Unknown properties are skipped when
 * reading.
 */
package onekey.data.dtwevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.MissingPropertyErrors
import jsonerrors.UnexpectedNullErrors
import time.Timestamp

class DtwEventJsonAdapter(moshi: Moshi) : JsonAdapter<DtwEvent>() {
  /**
   * The position of each name here is the index that selectName returns, so the numbered when
   * branches in fromJson depend on this order; inserting or reordering a name means renumbering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "timestamp",
      "targetTorque", "measuredTorque", "units", "lowerBound", "upperBound", "group", "groupGuid",
      "passed", "certified", "calibrated", "openGroup", "modeName")

  /**
   * Adapters are resolved once at construction: intAdapter serves all six Int properties,
   * stringAdapter both String ones and booleanAdapter all four Boolean ones, so each type is
   * looked up only once.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "applicationId")

  private val secondsAdapter: JsonAdapter<Timestamp> = moshi.adapter(Timestamp::class.java,
      emptySet(), "timestamp")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "targetTorque")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupGuid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "passed")

  override fun fromJson(reader: JsonReader): DtwEvent {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<Throwable> = emptySet()
    // Each local stays null until a non-null value is read, so after the loop null means either
    // absent or explicitly null; the WasNull flags below tell those two cases apart.
    var applicationId: Long? = null
    var timestamp: Timestamp? = null
    var targetTorque: Int? = null
    var measuredTorque: Int? = null
    var units: Int? = null
    var lowerBound: Int? = null
    var upperBound: Int? = null
    var group: Int? = null
    var groupGuid: String? = null
    var passed: Boolean? = null
    var certified: Boolean? = null
    var calibrated: Boolean? = null
    var openGroup: Boolean? = null
    var modeName: String? = null
    // Set when the adapter returned null for that property, so the missing-property pass after the
    // loop does not add a second error for the same name.
    var applicationIdWasNull = false
    var timestampWasNull = false
    var targetTorqueWasNull = false
    var measuredTorqueWasNull = false
    var unitsWasNull = false
    var lowerBoundWasNull = false
    var upperBoundWasNull = false
    var groupWasNull = false
    var groupGuidWasNull = false
    var passedWasNull = false
    var certifiedWasNull = false
    var calibratedWasNull = false
    var openGroupWasNull = false
    var modeNameWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index into options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        0 -> {
          // When the adapter returns null, the error is recorded and reading continues instead of
          // throwing at once. If a name appears twice, the later non-null value replaces the
          // earlier one.
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("applicationId", "applicationId", reader, errors)
            applicationIdWasNull = true
          } else {
            applicationId = result
          }
        }
        1 -> {
          val result = secondsAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("timestamp", "timestamp", reader, errors)
            timestampWasNull = true
          } else {
            timestamp = result
          }
        }
        2 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("targetTorque", "targetTorque", reader, errors)
            targetTorqueWasNull = true
          } else {
            targetTorque = result
          }
        }
        3 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("measuredTorque", "measuredTorque", reader, errors)
            measuredTorqueWasNull = true
          } else {
            measuredTorque = result
          }
        }
        4 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("units", "units", reader, errors)
            unitsWasNull = true
          } else {
            units = result
          }
        }
        5 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("lowerBound", "lowerBound", reader, errors)
            lowerBoundWasNull = true
          } else {
            lowerBound = result
          }
        }
        6 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("upperBound", "upperBound", reader, errors)
            upperBoundWasNull = true
          } else {
            upperBound = result
          }
        }
        7 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("group", "group", reader, errors)
            groupWasNull = true
          } else {
            group = result
          }
        }
        8 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("groupGuid", "groupGuid", reader, errors)
            groupGuidWasNull = true
          } else {
            groupGuid = result
          }
        }
        9 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("passed", "passed", reader, errors)
            passedWasNull = true
          } else {
            passed = result
          }
        }
        10 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("certified", "certified", reader, errors)
            certifiedWasNull = true
          } else {
            certified = result
          }
        }
        11 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("calibrated", "calibrated", reader, errors)
            calibratedWasNull = true
          } else {
            calibrated = result
          }
        }
        12 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("openGroup", "openGroup", reader, errors)
            openGroupWasNull = true
          } else {
            openGroup = result
          }
        }
        13 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.plus("modeName", "modeName", reader, errors)
            modeNameWasNull = true
          } else {
            modeName = result
          }
        }
        -1 -> {
          // An unrecognised name has to be consumed with skipName before skipValue discards its
          // value, so the reader moves on to the next property.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A property counts as missing only if it was never set and was not explicitly null. For
    // example, an object lacking "units" adds a missing-property error here, while "units": null
    // already added an unexpected-null error in the loop and is not reported again.
    if (!applicationIdWasNull && applicationId == null) {
      errors = MissingPropertyErrors.plus("applicationId", "applicationId", reader, errors)
    }
    if (!timestampWasNull && timestamp == null) {
      errors = MissingPropertyErrors.plus("timestamp", "timestamp", reader, errors)
    }
    if (!targetTorqueWasNull && targetTorque == null) {
      errors = MissingPropertyErrors.plus("targetTorque", "targetTorque", reader, errors)
    }
    if (!measuredTorqueWasNull && measuredTorque == null) {
      errors = MissingPropertyErrors.plus("measuredTorque", "measuredTorque", reader, errors)
    }
    if (!unitsWasNull && units == null) {
      errors = MissingPropertyErrors.plus("units", "units", reader, errors)
    }
    if (!lowerBoundWasNull && lowerBound == null) {
      errors = MissingPropertyErrors.plus("lowerBound", "lowerBound", reader, errors)
    }
    if (!upperBoundWasNull && upperBound == null) {
      errors = MissingPropertyErrors.plus("upperBound", "upperBound", reader, errors)
    }
    if (!groupWasNull && group == null) {
      errors = MissingPropertyErrors.plus("group", "group", reader, errors)
    }
    if (!groupGuidWasNull && groupGuid == null) {
      errors = MissingPropertyErrors.plus("groupGuid", "groupGuid", reader, errors)
    }
    if (!passedWasNull && passed == null) {
      errors = MissingPropertyErrors.plus("passed", "passed", reader, errors)
    }
    if (!certifiedWasNull && certified == null) {
      errors = MissingPropertyErrors.plus("certified", "certified", reader, errors)
    }
    if (!calibratedWasNull && calibrated == null) {
      errors = MissingPropertyErrors.plus("calibrated", "calibrated", reader, errors)
    }
    if (!openGroupWasNull && openGroup == null) {
      errors = MissingPropertyErrors.plus("openGroup", "openGroup", reader, errors)
    }
    if (!modeNameWasNull && modeName == null) {
      errors = MissingPropertyErrors.plus("modeName", "modeName", reader, errors)
    }
    // All collected errors are joined into one message, one per line, so the caller sees every bad
    // property at once; for example an absent "group" and a null "passed" give a two-line message.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // The non-null assertions cannot fail here: each local that is still null produced either an
    // unexpected-null or a missing-property error, and any error throws above.
    return DtwEvent(
        applicationId = applicationId!!,
        timestamp = timestamp!!,
        targetTorque = targetTorque!!,
        measuredTorque = measuredTorque!!,
        units = units!!,
        lowerBound = lowerBound!!,
        upperBound = upperBound!!,
        group = group!!,
        groupGuid = groupGuid!!,
        passed = passed!!,
        certified = certified!!,
        calibrated = calibrated!!,
        openGroup = openGroup!!,
        modeName = modeName!!
    )
  }

  /**
   * A null value is rejected because the written object always holds all fourteen properties;
   * nullable values have to go through nullSafe, as the message says.
   */
  override fun toJson(writer: JsonWriter, value: DtwEvent?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, and each value goes through the
    // same adapter used to read it, so fromJson can read this output back.
    writer.beginObject()
    writer.name("applicationId")
    longAdapter.toJson(writer, value.applicationId)
    writer.name("timestamp")
    secondsAdapter.toJson(writer, value.timestamp)
    writer.name("targetTorque")
    intAdapter.toJson(writer, value.targetTorque)
    writer.name("measuredTorque")
    intAdapter.toJson(writer, value.measuredTorque)
    writer.name("units")
    intAdapter.toJson(writer, value.units)
    writer.name("lowerBound")
    intAdapter.toJson(writer, value.lowerBound)
    writer.name("upperBound")
    intAdapter.toJson(writer, value.upperBound)
    writer.name("group")
    intAdapter.toJson(writer, value.group)
    writer.name("groupGuid")
    stringAdapter.toJson(writer, value.groupGuid)
    writer.name("passed")
    booleanAdapter.toJson(writer, value.passed)
    writer.name("certified")
    booleanAdapter.toJson(writer, value.certified)
    writer.name("calibrated")
    booleanAdapter.toJson(writer, value.calibrated)
    writer.name("openGroup")
    booleanAdapter.toJson(writer, value.openGroup)
    writer.name("modeName")
    stringAdapter.toJson(writer, value.modeName)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the handled type; 34 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("DtwEvent").append(')')
  }
}
