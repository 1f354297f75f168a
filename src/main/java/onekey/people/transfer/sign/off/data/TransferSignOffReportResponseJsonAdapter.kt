/*
 * Converts TransferSignOffReportResponse to and from JSON, reading the pdfBuffer array into a list
 * of bytes and the presignedUrl and pdfUrl strings. fromJson skips unknown keys and collects an
 * error entry for each of the three that is null or absent. It then throws them together, or
 * builds the response when there are none. toJson writes the same three keys back in order.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonerrors.MissingPropertyErrors
import jsonerrors.NullPropertyErrors

/**
 * Generated code to convert {@link TransferSignOffReportResponse}
 * to and from JSON {@linkplain JsonAdapter adapters}.
 */
class TransferSignOffReportResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransferSignOffReportResponse>() {

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TransferSignOffReportResponse").append(')')
    }

    /**
     * Index 0 is pdfBuffer, 1 is presignedUrl and 2 is pdfUrl, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pdfBuffer", "presignedUrl",
            "pdfUrl")

    /**
     * Byte::class.javaObjectType requests the boxed Byte type as the element, since a List cannot
     * hold primitives; each number in the pdfBuffer array is read through Moshi's adapter for
     * Byte.
     */
    private val listOfByteAdapter: JsonAdapter<List<Byte>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Byte::class.javaObjectType),
            emptySet(), "buffer")

    /**
     * Shared by presignedUrl and pdfUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "presignedUrl")

  /**
   * All three fields are required, so any that stays null leads to a JsonDataException rather than
   * a returned value.
   */
  override fun fromJson(reader: JsonReader) : TransferSignOffReportResponse {

    var buffer: List<Byte>? = null
    var presignedUrl: String? = null
    var pdfUrl: String? = null
    var missingProperty: Set<String> = emptySet()
    // Set to 1 once a null value has been reported, so the property is not also reported as missing
    var bufferProperty = 0
    var presignedUrlProperty = 0
    var pdfUrlProperty = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // pdfBuffer must be a JSON array; an empty array is accepted as an empty list, while
          // null is an error.
          val result = listOfByteAdapter.fromJson(reader)
          if (result == null) {
            missingProperty = NullPropertyErrors.addUnexpectedNull("buffer", "pdfBuffer",
                reader, missingProperty)
            bufferProperty = 1
          } else {
            buffer = result
          }
        }
        1 -> {
          // An empty string is accepted; only a null value or an absent key fails.
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            missingProperty = NullPropertyErrors.addUnexpectedNull("presignedUrl",
                "presignedUrl", reader, missingProperty)
            presignedUrlProperty = 1
          } else {
            presignedUrl = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            missingProperty = NullPropertyErrors.addUnexpectedNull("pdfUrl", "pdfUrl",
                reader, missingProperty)
            pdfUrlProperty = 1
          } else {
            pdfUrl = result
          }
        }
      }
    }
    reader.endObject()

    // Reaches addMissing only for keys that never appeared, because a null value already set its
    // flag.
    if (buffer == null && bufferProperty == 0) {
        missingProperty = MissingPropertyErrors.addMissing("buffer", "pdfBuffer", reader,
            missingProperty)
    }
    if (presignedUrl == null && presignedUrlProperty == 0) {
        missingProperty = MissingPropertyErrors.addMissing("presignedUrl", "presignedUrl", reader,
            missingProperty)
    }
    if (pdfUrl == null && pdfUrlProperty == 0) {
        missingProperty = MissingPropertyErrors.addMissing("pdfUrl", "pdfUrl", reader,
            missingProperty)
    }
    // Every entry collected above goes into one JsonDataException, separated by newlines.
    if (missingProperty.isNotEmpty()) {
      throw missingProperty.joinToString(separator = "\n").let(::JsonDataException)
    }

    // Each !! holds here, because a null field would have added an entry and thrown above.
    return TransferSignOffReportResponse(
        buffer = buffer!!,
        presignedUrl = presignedUrl!!,
        pdfUrl = pdfUrl!!,
    )
  }

  /**
   * Refuses a null value, then writes pdfBuffer as an array of numbers through the same list
   * adapter, followed by the two URLs, so fromJson can read the output back.
   */
  override fun toJson(writer: JsonWriter, value_: TransferSignOffReportResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pdfBuffer")
    listOfByteAdapter.toJson(writer, value_.buffer)
    writer.name("presignedUrl")
    stringAdapter.toJson(writer, value_.presignedUrl)
    writer.name("pdfUrl")
    stringAdapter.toJson(writer, value_.pdfUrl)
    writer.endObject()
  }
}
