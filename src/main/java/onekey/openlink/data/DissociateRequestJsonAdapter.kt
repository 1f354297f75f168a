/*
 * Converts DissociateRequest to and from a JSON object whose only key is deviceMpbid, handing the
 * Mpbid value to the adapter Moshi supplies for that type. fromJson matches keys through a
 * prepared options table and skips unknown keys. It tracks an explicit null apart from an absent
 * key, so each gets its own error message. All messages are thrown together as one
 * JsonDataException once the object is closed.
 */
package onekey.openlink.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.MissingPropertyErrors
import jsonerrors.UnexpectedNullErrors
import onekey.data.primitive.Mpbid

public class DissociateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DissociateRequest>() {
  /**
   * selectName returns 0 for deviceMpbid and -1 for any other key, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceMpbid")

  private val mpbidAdapter: JsonAdapter<Mpbid> = moshi.adapter(Mpbid::class.java, emptySet(),
      "toolMpbid")

  public override fun fromJson(reader: JsonReader): DissociateRequest {
    // Errors are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var toolMpbid: Mpbid? = null
    // Set when deviceMpbid is present but null, so the check after the loop adds no second,
    // missing-property error.
    var toolMpbidWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // toolMpbid
          val result = mpbidAdapter.fromJson(reader)
          // If the key appears twice, a later value overwrites an earlier one, but an earlier null
          // stays recorded and still makes the read throw.
          if (result == null) {
            errors = UnexpectedNullErrors.add("toolMpbid", "deviceMpbid", reader, errors)
            toolMpbidWasNull = true
          } else {
            toolMpbid = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input {} reaches here with toolMpbid null and the flag unset, so a missing-property error is
    // recorded.
    if (toolMpbid == null && !toolMpbidWasNull) {
      errors = MissingPropertyErrors.add("toolMpbid", "deviceMpbid", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only when no error was recorded for the object.
    return DissociateRequest(
        toolMpbid = toolMpbid!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: DissociateRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("deviceMpbid")
    mpbidAdapter.toJson(writer, value.toolMpbid)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DissociateRequest)"
}
