/*
 * Converts TrackerReconditionRequest to and from a JSON object with keys productId and
 * serialNumberId, delegating each value to the Moshi adapter for ProductId or int. In fromJson,
 * keys may arrive in any order, and unknown keys are skipped along with their values. Each
 * property keeps a nullable slot plus a was-null flag. Once the object closes, these decide
 * between no error, an unexpected-null error and a missing-property error. Errors from both
 * properties are joined into one JsonDataException, so fromJson returns no partially filled
 * request. toJson writes both keys, productId first.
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

public class TrackerReconditionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrackerReconditionRequest>() {
  /**
   * selectName returns 0 for productId, 1 for serialNumberId and -1 for anything else; the when
   * branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "serialNumberId")

  private val productIdAdapter: JsonAdapter<ProductId> = moshi.adapter(ProductId::class.java,
      emptySet(), "productId")

  /**
   * Looked up by the primitive int class, so serialNumberId is read and written as a JSON number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "serialNumberId")

  public override fun fromJson(reader: JsonReader): TrackerReconditionRequest {
    // Errors are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var productId: ProductId? = null
    var serialNumberId: Int? = null
    var productIdWasNull = false
    // Flags separate an explicit null from a missing key, so each case records exactly one kind of
    // error.
    var serialNumberIdWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // productId
          val result = productIdAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.add("productId", "productId", reader, errors)
            productIdWasNull = true
          } else {
            productId = result
          }
        }
        // A repeated serialNumberId key overwrites the earlier number; only the last one is kept.
        1 -> {
          // serialNumberId
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = UnexpectedNullErrors.add("serialNumberId", "serialNumberId", reader, errors)
            serialNumberIdWasNull = true
          } else {
            serialNumberId = result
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
    // Example: {"serialNumberId": 7} leaves productId null with its flag false, so a
    // missing-property error is added and the 7 is discarded when the exception is thrown.
    if (!productIdWasNull && productId == null) {
      errors = MissingPropertyErrors.add("productId", "productId", reader, errors)
    }
    if (serialNumberId == null && !serialNumberIdWasNull) {
      errors = MissingPropertyErrors.add("serialNumberId", "serialNumberId", reader, errors)
    }
    // Messages are joined with newlines, one per faulty property, giving two lines when both keys
    // are missing.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only when no error was recorded for either property.
    return TrackerReconditionRequest(
        productId = productId!!,
        serialNumberId = serialNumberId!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: TrackerReconditionRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("productId")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("serialNumberId")
    intAdapter.toJson(writer, value.serialNumberId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TrackerReconditionRequest)"
}
