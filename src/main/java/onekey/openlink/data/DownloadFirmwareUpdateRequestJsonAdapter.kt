/*
 * Reads and writes DownloadFirmwareUpdateRequest as a JSON object with keys productId and
 * fileName, handing each value to the Moshi adapter for its type. fromJson accepts the keys in any
 * order and skips unrecognized ones with their values. For each property it records whether the
 * value was null or absent. After the closing brace it adds missing-property errors and throws a
 * single JsonDataException listing every problem, so an input with two faults reports both. toJson
 * always emits productId before fileName.
 */
package onekey.openlink.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.MissingPropertyErrors
import jsonerrors.UnexpectedNullErrors
import onekey.data.primitive.ProductId

public class DownloadFirmwareUpdateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DownloadFirmwareUpdateRequest>() {
  /**
   * selectName returns 0 for productId, 1 for fileName and -1 for any other key; these indices
   * must line up with the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "fileName")

  private val productIdAdapter: JsonAdapter<ProductId> = moshi.adapter(ProductId::class.java,
      emptySet(), "productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileName")

  public override fun fromJson(reader: JsonReader): DownloadFirmwareUpdateRequest {
    // Errors are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var productId: ProductId? = null
    var fileName: String? = null
    // Flags keep an explicit null apart from absence, so a null value yields only the
    // unexpected-null error, not also a missing-property one.
    var productIdWasNull = false
    var fileNameWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // productId
          val result = productIdAdapter.fromJson(reader)
          // With a duplicated key the later value wins, yet an earlier null remains in the error
          // set and the read still fails.
          if (result == null) {
            errors = UnexpectedNullErrors.add("productId", "productId", reader, errors)
            productIdWasNull = true
          } else {
            productId = result
          }
        }
        1 -> {
          // fileName
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.add("fileName", "fileName", reader, errors)
            fileNameWasNull = true
          } else {
            fileName = result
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
    // Example: {"fileName": "a.bin"} leaves productId null with its flag false, so a
    // missing-property error for productId is added here.
    if (!productIdWasNull && productId == null) {
      errors = MissingPropertyErrors.add("productId", "productId", reader, errors)
    }
    if (fileName == null && !fileNameWasNull) {
      errors = MissingPropertyErrors.add("fileName", "fileName", reader, errors)
    }
    // Each collected error becomes one line of the exception message.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only when no error was recorded for either property.
    return DownloadFirmwareUpdateRequest(
        productId = productId!!,
        fileName = fileName!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: DownloadFirmwareUpdateRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("productId")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("fileName")
    stringAdapter.toJson(writer, value.fileName)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DownloadFirmwareUpdateRequest)"
}
