/*
 * Converts FeatureItemResponse to and from a JSON object that has a single items key. fromJson
 * reads that key's list through a List<FeatureItemEntity> adapter and skips every other key. It
 * never rejects a missing or null list, and toJson writes the items key back.
 */
package onekey.tools.moded.values.featureitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FeatureItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeatureItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<FeatureItemEntity>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, FeatureItemEntity::class.java),
			emptySet(), "items")

  /**
   * An empty object {} and {"items":null} both give a response whose items is null. A repeated
   * items key keeps the last list.
   */
  override fun fromJson(reader: JsonReader): FeatureItemResponse {
    var items: List<FeatureItemEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeatureItemResponse(
        items
    )
  }

  /**
   * A null response throws NullPointerException; wrapping the adapter with nullSafe lets it write
   * JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: FeatureItemResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FeatureItemResponse").append(')')
    }
}
