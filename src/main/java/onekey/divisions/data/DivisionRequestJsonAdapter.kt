/*
 * Reads and writes DivisionRequest as a JSON object with a single divisionName string key.
 * fromJson walks the object's names and gathers every problem into errors. It throws them together
 * only after endObject, so the reader has moved past the whole object. toJson writes the same
 * single key back.
 */
package onekey.divisions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DivisionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DivisionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("divisionName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "divisionName")

  override fun fromJson(reader: JsonReader): DivisionRequest {
    var divisionName: String? = null
    // Records that the key arrived with an explicit null, so a missing-property error is not added
    // on top of the null error.
    var divisionNameSet = false
    var errors: Set<Throwable> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is divisionName, the only entry in options, and -1 is any other key.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("divisionName", "divisionName", reader)
            divisionNameSet = true
          } else {
            divisionName = value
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

    if (divisionName == null && !divisionNameSet) {
      errors = errors + Util.missingProperty("divisionName", "divisionName", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Non-null here, because a null or absent name has already added an error and thrown above.
    return DivisionRequest(
        divisionName!!
    )
  }

  override fun toJson(writer: JsonWriter, value: DivisionRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("divisionName")
    stringAdapter.toJson(writer, value.divisionName)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DivisionRequest").append(')') }
}
