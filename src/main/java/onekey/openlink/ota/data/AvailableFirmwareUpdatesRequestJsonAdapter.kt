/*
 * Reads and writes AvailableFirmwareUpdatesRequest as a JSON object with Moshi's streaming API.
 * Only productId is required: its absence or an explicit null is collected and thrown as one
 * JsonDataException after the object is closed. firmwareVersion is stored as read, null included.
 * toJson hands both fields to their adapters, productId first.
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
class AvailableFirmwareUpdatesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableFirmwareUpdatesRequest>() {

  /**
   * Index 0 is productId and 1 is firmwareVersion, and the when branches in fromJson rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "firmwareVersion")

  private val productIdAdapter: JsonAdapter<ProductId> =
      moshi.adapter(ProductId::class.java, emptySet(), "productId")
  private val firmwareVersionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "firmwareVersion")

  override fun toString(): String = "GeneratedJsonAdapter(${"AvailableFirmwareUpdatesRequest"})"

  override fun fromJson(reader: JsonReader): AvailableFirmwareUpdatesRequest {
    var productId: ProductId? = null
    var firmwareVersion: String? = null
    var missingProperties: Set<String> = emptySet()
    // Set when the property held an explicit null, so it is not reported as missing as well.
    var productIdNonNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            productId = productIdAdapter.fromJson(reader) ?: run {
              missingProperties = unexpectedNull("productId", "productId", reader, missingProperties)
              productIdNonNull = true
              productId
            }
        // There is no null flag or check here: a JSON null and a missing firmwareVersion both end
        // as null, and a repeated name keeps its last value.
        1 ->
            firmwareVersion = firmwareVersionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"firmwareVersion":"1.2"} ends the loop with productId null and its flag false,
    // so productId is reported missing.
    if (productId == null && !productIdNonNull) {
      missingProperties = missingProperty("productId", "productId", reader, missingProperties)
    }
    return when {
      missingProperties.isNotEmpty() -> throw JsonDataException(missingProperties.joinToString("\n"))
      else -> AvailableFirmwareUpdatesRequest(productId!!, firmwareVersion)
    }
  }

  override fun toJson(writer: JsonWriter, value: AvailableFirmwareUpdatesRequest?) {
    if (value == null) {
      throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("firmwareVersion")
    // A null firmwareVersion is still handed to the adapter; whether it appears as null in the
    // output is left to the writer's serializeNulls setting.
    firmwareVersionAdapter.toJson(writer, value.firmwareVersion)
    writer.endObject()
  }
}
