/*
 * Reads and writes DivisionResponse as a JSON object with the keys divisionId, isDeleted and
 * divisionName. Every field is nullable, so fromJson never fails on a missing or null key. The
 * local simply stays null and is passed to the constructor. toJson writes all three keys in a
 * fixed order: id, deleted flag, then name.
 */
package onekey.divisions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DivisionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DivisionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("divisionId", "isDeleted",
      "divisionName")

  /**
   * The boxed Long type lets a JSON null map to a null id instead of failing as a primitive would.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDeleted")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): DivisionResponse {
    var id: Long? = null
    var deleted: Boolean? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options order: 0 is divisionId, 1 is isDeleted and 2 is divisionName. A
      // repeated key overwrites the earlier value, so {"isDeleted":true,"isDeleted":false} yields
      // false.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
        1 -> deleted = booleanAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DivisionResponse(
        id = id,
        isDeleted = deleted,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: DivisionResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("divisionId")
    longAdapter.toJson(writer, value.id)
    writer.name("isDeleted")
    booleanAdapter.toJson(writer, value.isDeleted)
    writer.name("divisionName")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DivisionResponse").append(')') }
}
