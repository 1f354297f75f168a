/*
 * Converts ToolMemoryMapRequest to and from JSON with Moshi. fromJson reads the object in one pass
 * and matches each key to an index in options. It hands each value to a typed adapter built in the
 * constructor. After the object ends it checks for absent keys, then either throws one
 * JsonDataException listing every problem or builds the request. toJson writes all six keys in a
 * fixed order, and one intAdapter serves timestamp, memoryMap and sourceId.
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
import onekey.data.primitive.Mpbid

class ToolMemoryMapRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ToolMemoryMapRequest>() {
    /**
     * The order here fixes the indices that selectName returns (0 is mpbid through 5 is data), and
     * these must match the when branches below; reordering one side without the other assigns
     * values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mpbid", "timestamp", "memoryMap", "sourceId", "clientInfo", "data")
    private val mpbidAdapter: JsonAdapter<Mpbid> = moshi.adapter(Mpbid::class.java, emptySet(), "mpbid")
    /**
     * Shared by the timestamp, memoryMap and sourceId fields, so all three go through the same Int
     * conversion.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "timestampSeconds")
    private val clientInfoAdapter: JsonAdapter<ClientInfo> = moshi.adapter(ClientInfo::class.java, emptySet(), "clientInfo")
    private val listOfNullableEAdapter: JsonAdapter<List<MemoryMapData>> = moshi.adapter(Types.newParameterizedType(List::class.java, MemoryMapData::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): ToolMemoryMapRequest {
        reader.beginObject()
        // Each field has a nullable holder and a *_set flag. The flag turns true only when the
        // JSON gave an explicit null, so the absence checks after the loop can tell a null from a
        // missing key.
        var timestampSeconds: Int? = null
        var mpbid: Mpbid? = null
        var mpbid_set = false
        var timestampSeconds_set = false
        var mapVersion = null as Int?
        var mapVersion_set = false
        var sourceId = null as Int?
        var sourceId_set = false
        var clientInfo = null as ClientInfo?
        var clientInfo_set = false
        var data = null as List<MemoryMapData>?
        var data_set = false
        // Errors are collected and reported together after the whole object is read.
        var error_occurred = emptySet<String>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For unknown keys selectName returns -1 without consuming the name, so both
                    // the name and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null from the adapter records an unexpected-null entry and sets the flag. The
                // set returned by the helper replaces error_occurred. If a key repeats, a later
                // non-null value overwrites the earlier one.
                0 -> when (val value = mpbidAdapter.fromJson(reader)) {
                    null -> {
                        error_occurred = StringResolver.unexpectedNull("mpbid", "mpbid", reader, error_occurred)
                        mpbid_set = true
                    }
                    else -> mpbid = value
                }
                1 -> when (val value2 = intAdapter.fromJson(reader)) {
                    null -> {
                        error_occurred = StringResolver.unexpectedNull("timestampSeconds", "timestamp", reader, error_occurred)
                        timestampSeconds_set = true
                    }
                    else -> timestampSeconds = value2
                }
                2 -> when (val value3 = intAdapter.fromJson(reader)) {
                    null -> {
                        error_occurred = StringResolver.unexpectedNull("mapVersion", "memoryMap", reader, error_occurred)
                        mapVersion_set = true
                    }
                    else -> mapVersion = value3
                }
                3 -> when (val value4 = intAdapter.fromJson(reader)) {
                    null -> {
                        error_occurred = StringResolver.unexpectedNull("sourceId", "sourceId", reader, error_occurred)
                        sourceId_set = true
                    }
                    else -> sourceId = value4
                }
                4 -> when (val value5 = clientInfoAdapter.fromJson(reader)) {
                    null -> {
                        error_occurred = StringResolver.unexpectedNull("clientInfo", "clientInfo", reader, error_occurred)
                        clientInfo_set = true
                    }
                    else -> clientInfo = value5
                }
                5 -> when (val value6 = listOfNullableEAdapter.fromJson(reader)) {
                    null -> {
                        error_occurred = StringResolver.unexpectedNull("data_", "data", reader, error_occurred)
                        data_set = true
                    }
                    else -> data = value6
                }
            }
        }
        // The object is closed before the absence checks, so the reader has consumed the whole
        // object even when an exception follows.
        reader.endObject()
        // Infix xor and and share one precedence and group left, so this reads (!mpbid_set) &&
        // mpbid == null. An absent key (flag false, value null) is reported missing. An explicit
        // null (flag true) already has its unexpected-null entry and is not reported a second
        // time.
        if (mpbid_set xor true and (mpbid == null)) {
            error_occurred = HashUtils.missingProperty("mpbid", "mpbid", reader, error_occurred)
        }
        if (timestampSeconds_set xor true and (timestampSeconds == null)) {
            error_occurred = HashUtils.missingProperty("timestampSeconds", "timestamp", reader, error_occurred)
        }
        if (mapVersion_set xor true and (mapVersion == null)) {
            error_occurred = HashUtils.missingProperty("mapVersion", "memoryMap", reader, error_occurred)
        }
        // No default applies when reading: JSON without a sourceId key fails here, even though the
        // secondary constructor would supply 3.
        if (sourceId_set xor true and (sourceId == null)) {
            error_occurred = HashUtils.missingProperty("sourceId", "sourceId", reader, error_occurred)
        }
        if (clientInfo_set xor true and (clientInfo == null)) {
            error_occurred = HashUtils.missingProperty("clientInfo", "clientInfo", reader, error_occurred)
        }
        if (data_set xor true and (data == null)) {
            error_occurred = HashUtils.missingProperty("data_", "data", reader, error_occurred)
        }
        // The !! calls below rely on every null or absent field having added an entry to
        // error_occurred, so an empty set means all six holders were assigned.
        return if (error_occurred.isNotEmpty()) {
            throw JsonDataException(error_occurred.joinToString("\n"))
        } else ToolMemoryMapRequest(
            mpbid!!,
            timestampSeconds!!,
            mapVersion!!,
            sourceId!!,
            clientInfo!!,
            data!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ToolMemoryMapRequest?) {
        // A null value throws instead of writing JSON null; callers who need null output wrap the
        // adapter with nullSafe().
        @Suppress("name_shadowing") val value: ToolMemoryMapRequest =
            value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // sourceId is written every time, so output from this method carries all six keys that
        // fromJson checks for.
        writer.beginObject()
        writer.name("mpbid")
        mpbidAdapter.toJson(writer, value.mpbid)
        writer.name("timestamp")
        intAdapter.toJson(
            writer,
            value.timestampSeconds
        )
        writer.name("memoryMap")
        intAdapter.toJson(writer, value.mapVersion)
        writer.name("sourceId")
        intAdapter.toJson(writer, value.sourceId)
        writer.name("clientInfo")
        clientInfoAdapter.toJson(writer, value.clientInfo)
        writer.name("data")
        listOfNullableEAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ToolMemoryMapRequest)"
}
