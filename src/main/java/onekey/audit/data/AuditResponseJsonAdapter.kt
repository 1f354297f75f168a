/*
 * Reads and writes AuditResponse as a JSON object whose only field, pdfBuffer, is an array of
 * bytes held in the Kotlin property buffer. fromJson follows the same collect-then-throw pattern
 * as the other audit adapters and skips unknown keys.
 */
package onekey.audit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AuditResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuditResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pdfBuffer")

  private val listOfByteAdapter: JsonAdapter<List<Byte>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Byte::class.javaObjectType),
      emptySet(), "buffer")

  override fun fromJson(reader: JsonReader): AuditResponse {
    // Problems are collected so that all of them are reported together.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    var pdfBuffer: List<Byte>? = null
    var invalidPdfBuffer = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfByteAdapter.fromJson(reader)
          if (value == null) {
            // Error messages pair the property name buffer with the JSON key pdfBuffer.
            errors = errors + Util.unexpectedNull("buffer", "pdfBuffer", reader).message
            invalidPdfBuffer = true
          } else {
            pdfBuffer = value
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
    // An object with no pdfBuffer key, such as {}, fails with a missing-property error, while an
    // explicit null fails only with the unexpected-null error above.
    if (pdfBuffer == null && !invalidPdfBuffer) {
      errors = errors + Util.missingProperty("buffer", "pdfBuffer", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return AuditResponse(
        buffer = pdfBuffer!!
    )
  }

  override fun toJson(writer: JsonWriter, value: AuditResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pdfBuffer")
    listOfByteAdapter.toJson(writer, value.buffer)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AuditResponse)"
}
