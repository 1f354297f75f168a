/*
 * Reads and writes DownloadFirmwareUpdateRequest as a JSON object with Moshi's streaming API. Both
 * productId and fileName are required. fromJson tracks each with a nullable local and a flag for
 * explicit nulls, and after closing the object reports every absent or null one together in a
 * single JsonDataException. toJson writes productId and then fileName.
 */
package onekey.openlink.ota.data

import json.missingProperty
import json.unexpectedNull
import onekey.data.primitive.ProductId
import pairs.NullValueException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "KotlinRedundantDiagnosticSuppress")
class DownloadFirmwareUpdateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownloadFirmwareUpdateRequest>() {

  /**
   * selectName yields 0 for productId, 1 for fileName and -1 for anything else, matching the
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "fileName")

  private val productIdAdapter: JsonAdapter<ProductId> =
      moshi.adapter(ProductId::class.java, emptySet(), "productId")
  private val fileNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileName")

  override fun toString(): String = "GeneratedJsonAdapter(${"DownloadFirmwareUpdateRequest"})"

  override fun fromJson(reader: JsonReader): DownloadFirmwareUpdateRequest {
    var productId: ProductId? = null
    var fileName: String? = null
    var missingProperties: Set<String> = emptySet()
    // Set when the property held an explicit null, so it is not reported as missing as well.
    var productIdNonNull = false
    var fileNameNonNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            productId = productIdAdapter.fromJson(reader) ?: run {
              missingProperties = unexpectedNull("productId", "productId", reader, missingProperties)
              productIdNonNull = true
              productId
            }
        1 ->
            fileName = fileNameAdapter.fromJson(reader) ?: run {
              // Handled like productId: an explicit null calls unexpectedNull and keeps any
              // fileName read earlier under the same name.
              missingProperties = unexpectedNull("fileName", "fileName", reader, missingProperties)
              fileNameNonNull = true
              fileName
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two checks are independent, so {} reaches missingProperty for both productId and
    // fileName before anything is thrown.
    if (!productIdNonNull && productId == null) {
      missingProperties = missingProperty("productId", "productId", reader, missingProperties)
    }
    if (fileName == null && !fileNameNonNull) {
      missingProperties = missingProperty("fileName", "fileName", reader, missingProperties)
    }
    // All collected messages are joined with newlines into one exception; otherwise both fields
    // are asserted non-null and the request is built.
    return when {
      missingProperties.isNotEmpty() -> throw JsonDataException(missingProperties.joinToString("\n"))
      else -> DownloadFirmwareUpdateRequest(productId!!, fileName!!)
    }
  }

  override fun toJson(writer: JsonWriter, value: DownloadFirmwareUpdateRequest?) {
    if (value == null) {
      throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("fileName")
    fileNameAdapter.toJson(writer, value.fileName)
    writer.endObject()
  }
}
