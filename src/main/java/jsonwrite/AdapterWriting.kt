package jsonwrite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** Writing steps of the generated JSON adapters (`onekey.places.data.PlaceEntityJsonAdapter`). */
object AdapterWriting {
    /** Writes [value] with [adapter], then the name of the next property. */
    fun <T> writeThenName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, name: String) {
        adapter.toJson(writer, value)
        writer.name(name)
    }
}
