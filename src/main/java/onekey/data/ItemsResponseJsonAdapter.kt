package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/** Moshi's adapter for [ItemsResponse] of the element type in [types]. */
class ItemsResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ItemsResponse<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

    override fun fromJson(reader: JsonReader): ItemsResponse<T> {
        var items: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listAdapter.fromJson(reader) ?: throw JsonDataException("items is null at ${reader.path}")
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ItemsResponse(items ?: throw JsonDataException("items is missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: ItemsResponse<T>?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
