/*
 * Reads and writes CreateInventoryItemNoteRequest as a JSON object with the keys "text" and
 * "userItemId", both required. fromJson walks the object and keeps each value in a nullable local.
 * It records an explicit JSON null apart from an absent key, so the two cases get different
 * messages. Only after the closing brace does it check for missing keys, then it throws all
 * messages together in one JsonDataException. toJson needs a non-null value and always emits both
 * keys.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.HashUtils
import jsonerrors.StringResolver
import pairs.NullValueException

class CreateInventoryItemNoteRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateInventoryItemNoteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "userItemId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemId")

    override fun toString(): String = "GeneratedJsonAdapter(CreateInventoryItemNoteRequest)"

    public override fun fromJson(reader: JsonReader): CreateInventoryItemNoteRequest {
      // Every null or missing property is collected before failing.
      var errors: Set<String> = emptySet()
      var text: String? = null
      var itemId: Int? = null
      // Becomes true once the key appears with null, which stops the missing-key check below from
      // adding a second message for the same property.
      var textSetToNull = false
      var itemIdSetToNull = false
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            val result = stringAdapter.fromJson(reader)
            // A repeated key overwrites the earlier value. A null seen earlier keeps its flag and
            // its message, so the parse still fails.
            if (result == null) {
              errors = StringResolver.unexpectedNull("text", "text", reader, errors)
              textSetToNull = true
            } else {
              text = result
            }
          }
          1 -> {
            val result = intAdapter.fromJson(reader)
            if (result == null) {
              errors = StringResolver.unexpectedNull("itemId", "userItemId", reader, errors)
              itemIdSetToNull = true
            } else {
              itemId = result
            }
          }
        }
      }
      reader.endObject()
      if (!textSetToNull && text == null) {
        errors = HashUtils.missingProperty("text", "text", reader, errors)
      }
      if (itemId == null && !itemIdSetToNull) {
        errors = HashUtils.missingProperty("itemId", "userItemId", reader, errors)
      }
      // Example: {"userItemId": null} yields two lines, one for the null userItemId and one for
      // the missing text.
      if (errors.isNotEmpty()) {
        throw JsonDataException(errors.joinToString("\n"))
      }
      // These assertions rely on every null or absent property having already added a message to
      // errors.
      return CreateInventoryItemNoteRequest(
          text = text!!,
          itemId = itemId!!
      )
    }

    public override fun toJson(writer: JsonWriter, value: CreateInventoryItemNoteRequest?) {
      if (value == null) {
        throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("text")
      stringAdapter.toJson(writer, value.text)
      writer.name("userItemId")
      intAdapter.toJson(writer, value.itemId)
      writer.endObject()
    }
}
