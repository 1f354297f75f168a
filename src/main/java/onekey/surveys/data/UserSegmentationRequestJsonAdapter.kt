/*
 * Reads and writes UserSegmentationRequest as a JSON object. Field names are matched through an
 * options table whose order fixes the selectName indexes 0 to 9. fromJson keeps each value in a
 * local and collects every null-value and missing-field message into one set rather than stopping
 * at the first. After the object closes, it throws a single JsonDataException listing all of them.
 * toJson rejects null and writes all ten fields in a fixed order.
 */
package onekey.surveys.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import exceptions.NullValueException
import jsonerrors.HashUtils
import jsonerrors.StringResolver

class UserSegmentationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserSegmentationRequest>() {
  /**
   * The position of each name here is the index that selectName returns, so the `when` branches in
   * fromJson must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("completed",
      "timesSkipped", "primaryUsageType", "usageGoalDeterTheft", "usageGoalCustomizeTools",
      "usageGoalOrganization", "usageGoalItemLocation", "usageGoalTeamCommunication",
      "usageGoalToolData", "usageGoalItemAssignment")

  /**
   * This Boolean adapter serves completed and all seven usage-goal flags, for both reading and
   * writing.
   */
  private val completedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "completed")

  private val timesSkippedAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "timesSkipped")

  private val primaryUsageTypeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "primaryUsageType")

  override fun fromJson(reader: JsonReader): UserSegmentationRequest {
    var completed: Boolean? = null
    var timesSkipped: Int? = null
    var primaryUsageType: String? = null
    var usageGoalDeterTheft: Boolean = false
    var usageGoalCustomizeTools: Boolean = false
    var usageGoalOrganization: Boolean = false
    var usageGoalItemLocation: Boolean = false
    var usageGoalTeamCommunication: Boolean = false
    var usageGoalToolData: Boolean = false
    var usageGoalItemAssignment: Boolean = false
    var mask0 = -1
    // These flags mark a required field whose explicit null was already reported, so the post-loop
    // check does not add a second "missing" message for the same field.
    var completed_set = false
    var timesSkipped_set = false
    var primaryUsageType_set = false
    reader.beginObject()
    // The set is threaded through each StringResolver and HashUtils call and replaced by their
    // return value; a non-empty set after the loop aborts the parse.
    var missingProperty: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = completedAdapter.fromJson(reader)
          // On an explicit null, the message is recorded and the local stays null, but the loop
          // keeps reading the remaining fields.
          if (_v == null) {
            missingProperty = StringResolver.unexpectedNull("completed", "completed", reader,
                missingProperty)
            completed_set = true
          } else {
            // If a name appears twice, the later value overwrites the earlier one.
            completed = _v
          }
        }
        1 -> {
          val _v = timesSkippedAdapter.fromJson(reader)
          if (_v == null) {
            missingProperty = StringResolver.unexpectedNull("timesSkipped", "timesSkipped", reader,
                missingProperty)
            timesSkipped_set = true
          } else {
            timesSkipped = _v
          }
        }
        2 -> {
          val _v = primaryUsageTypeAdapter.fromJson(reader)
          if (_v == null) {
            missingProperty = StringResolver.unexpectedNull("primaryUsageType", "primaryUsageType",
                reader, missingProperty)
            primaryUsageType_set = true
          } else {
            primaryUsageType = _v
          }
        }
        3 -> {
          val _v = completedAdapter.fromJson(reader)
          // For the optional flags, an explicit null is still recorded as an error, so
          // {"usageGoalDeterTheft": null} fails the parse even though omitting the key would give
          // false.
          if (_v == null) {
            missingProperty = StringResolver.unexpectedNull("usageGoalDeterTheft",
                "usageGoalDeterTheft", reader, missingProperty)
          } else {
            usageGoalDeterTheft = _v
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          val _v = completedAdapter.fromJson(reader)
          if (_v == null) {
            missingProperty = StringResolver.unexpectedNull("usageGoalCustomizeTools",
                "usageGoalCustomizeTools", reader, missingProperty)
          } else {
            usageGoalCustomizeTools = _v
          }
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          val _v = completedAdapter.fromJson(reader)
          if (_v == null) {
            missingProperty = StringResolver.unexpectedNull("usageGoalOrganization",
                "usageGoalOrganization", reader, missingProperty)
          } else {
            usageGoalOrganization = _v
          }
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          val _v = completedAdapter.fromJson(reader)
          if (_v == null) {
            missingProperty = StringResolver.unexpectedNull("usageGoalItemLocation",
                "usageGoalItemLocation", reader, missingProperty)
          } else {
            usageGoalItemLocation = _v
          }
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          val _v = completedAdapter.fromJson(reader)
          if (_v == null) {
            missingProperty = StringResolver.unexpectedNull("usageGoalTeamCommunication",
                "usageGoalTeamCommunication", reader, missingProperty)
          } else {
            usageGoalTeamCommunication = _v
          }
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          val _v = completedAdapter.fromJson(reader)
          if (_v == null) {
            missingProperty = StringResolver.unexpectedNull("usageGoalToolData",
                "usageGoalToolData", reader, missingProperty)
          } else {
            usageGoalToolData = _v
          }
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          val _v = completedAdapter.fromJson(reader)
          if (_v == null) {
            missingProperty = StringResolver.unexpectedNull("usageGoalItemAssignment",
                "usageGoalItemAssignment", reader, missingProperty)
          } else {
            usageGoalItemAssignment = _v
          }
          mask0 = mask0 and 0x00000200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, the input {"completed": true} leaves timesSkipped and primaryUsageType null
    // with their _set flags false, so two missing-property messages are added here.
    if (completed == null && !completed_set) {
      missingProperty = HashUtils.missingProperty("completed", "completed", reader, missingProperty)
    }
    if (timesSkipped == null && !timesSkipped_set) {
      missingProperty = HashUtils.missingProperty("timesSkipped", "timesSkipped", reader,
          missingProperty)
    }
    if (primaryUsageType == null && !primaryUsageType_set) {
      missingProperty = HashUtils.missingProperty("primaryUsageType", "primaryUsageType", reader,
          missingProperty)
    }
    if (missingProperty.size != 0) {
      // All collected messages are joined with newlines into one exception message.
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
    // Required values are asserted with !!, while the usage-goal locals pass through either as
    // read or as their false default.
    return UserSegmentationRequest(
        completed = completed!!,
        timesSkipped = timesSkipped!!,
        primaryUsageType = primaryUsageType!!,
        usageGoalDeterTheft = usageGoalDeterTheft,
        usageGoalCustomizeTools = usageGoalCustomizeTools,
        usageGoalOrganization = usageGoalOrganization,
        usageGoalItemLocation = usageGoalItemLocation,
        usageGoalTeamCommunication = usageGoalTeamCommunication,
        usageGoalToolData = usageGoalToolData,
        usageGoalItemAssignment = usageGoalItemAssignment
    )
  }

  override fun toJson(writer: JsonWriter, value: UserSegmentationRequest?) {
    if (value == null) {
      // A null value can only be written if this adapter is wrapped with nullSafe(), as the
      // message says.
      throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten fields are always written, including usage-goal flags that are false, so the output
    // always carries every key in this order.
    writer.beginObject()
    writer.name("completed")
    completedAdapter.toJson(writer, value.completed)
    writer.name("timesSkipped")
    timesSkippedAdapter.toJson(writer, value.timesSkipped)
    writer.name("primaryUsageType")
    primaryUsageTypeAdapter.toJson(writer, value.primaryUsageType)
    writer.name("usageGoalDeterTheft")
    completedAdapter.toJson(writer, value.usageGoalDeterTheft)
    writer.name("usageGoalCustomizeTools")
    completedAdapter.toJson(writer, value.usageGoalCustomizeTools)
    writer.name("usageGoalOrganization")
    completedAdapter.toJson(writer, value.usageGoalOrganization)
    writer.name("usageGoalItemLocation")
    completedAdapter.toJson(writer, value.usageGoalItemLocation)
    writer.name("usageGoalTeamCommunication")
    completedAdapter.toJson(writer, value.usageGoalTeamCommunication)
    writer.name("usageGoalToolData")
    completedAdapter.toJson(writer, value.usageGoalToolData)
    writer.name("usageGoalItemAssignment")
    completedAdapter.toJson(writer, value.usageGoalItemAssignment)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserSegmentationRequest)"
}
