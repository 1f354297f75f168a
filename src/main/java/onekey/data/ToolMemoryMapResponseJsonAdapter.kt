/*
 * Converts ToolMemoryMapResponse to and from JSON with Moshi, using the same single-pass pattern
 * as the request adapter. fromJson matches keys by index and hands values to typed adapters. It
 * checks for absent keys after the object ends, then throws one combined JsonDataException or
 * builds the response. toJson writes message, error and data in that order.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import common.HashUtils
import common.StringResolver

class ToolMemoryMapResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ToolMemoryMapResponse>() {
    /**
     * Indices 0, 1 and 2 map to message, error and data in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "error", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "error")
    private val listOfNullableEAdapter: JsonAdapter<List<MemoryMapDataResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, MemoryMapDataResponse::class.java), emptySet(), "data")
    override fun fromJson(reader: JsonReader): ToolMemoryMapResponse {
        reader.beginObject()
        // dataError holds the parsed data list. messageError, errorError and dataValue are the
        // explicit-null flags for message, error and data.
        var dataError = null as List<MemoryMapDataResponse>?
        var messageError = false
        var errorError = false
        var dataValue = false
        var message = null as String?
        var error = null as Boolean?
        // Errors are collected and reported together after the whole object is read.
        var error_occurred = emptySet<String>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the reply do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> when (val value = stringAdapter.fromJson(reader)) {
                    null -> {
                        error_occurred = StringResolver.unexpectedNull("message", "message", reader, error_occurred)
                        messageError = true
                    }
                    else -> message = value
                }
                1 -> when (val value2 = booleanAdapter.fromJson(reader)) {
                    null -> {
                        error_occurred = StringResolver.unexpectedNull("error", "error", reader, error_occurred)
                        errorError = true
                    }
                    else -> error = value2
                }
                // An explicit null for data sets the flag dataValue and leaves dataError null.
                2 -> when (val value3 = listOfNullableEAdapter.fromJson(reader)) {
                                    null -> {
                        error_occurred = StringResolver.unexpectedNull("data_", "data", reader, error_occurred)
                        dataValue = true
                    }
                                    else -> dataError = value3
                }
            }
        }
        reader.endObject()
        // The same left-grouped xor/and applies here: a field is reported missing only when its
        // key never appeared. For example, a body holding only message and error adds one
        // missing-property entry, for data.
        if (messageError xor true and (message == null)) {
            error_occurred = HashUtils.missingProperty("message", "message", reader, error_occurred)
        }
        if (errorError xor true and (error == null)) {
            error_occurred = HashUtils.missingProperty("error", "error", reader, error_occurred)
        }
        if (dataValue xor true and (dataError == null)) {
            error_occurred = HashUtils.missingProperty("data_", "data", reader, error_occurred)
        }
        // A reply whose error field is true still parses normally, because error is only a value
        // here and not a parse failure.
        return if (error_occurred.isNotEmpty()) throw JsonDataException(
            error_occurred.joinToString("\n")
        ) else ToolMemoryMapResponse(message!!, error!!, dataError!!)
    }

    override fun toJson(writer: JsonWriter, value: ToolMemoryMapResponse?) {
        // A null input throws; nullable output needs the adapter wrapped with nullSafe().
        @Suppress("name_shadowing") val value: ToolMemoryMapResponse =
            value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                writer.beginObject()
                writer.name("message")
                stringAdapter.toJson(writer, value.message)
                writer.name("error")
                booleanAdapter.toJson(writer, value.error)
                writer.name("data")
                listOfNullableEAdapter.toJson(writer, value.data)
                writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ToolMemoryMapResponse)"
}
