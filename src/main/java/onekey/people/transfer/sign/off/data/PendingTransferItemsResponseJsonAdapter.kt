/*
 * Reads and writes PendingTransferItemsResponse through Moshi's streaming API, with the count and
 * the instances list delegated to adapters from the given Moshi. Only the count is required:
 * fromJson reports a null or absent "count" through errors and throws one JsonDataException.
 * "instances" may be null or missing, and then it stays null. toJson writes "count" before
 * "instances".
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.HashUtils
import util.StringResolver

class PendingTransferItemsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PendingTransferItemsResponse>() {
    /**
     * Index 0 from selectName is "count" and 1 is "instances"; unmatched keys give -1 and are
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "instances")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemCount")

    private val listAdapter: JsonAdapter<List<TransferItemResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TransferItemResponse::class.java), emptySet(),
            "transferItemResponse")

    override fun fromJson(reader: JsonReader): PendingTransferItemsResponse {
        // Every problem is collected so that all of them are reported together.
        var errors: Set<String> = emptySet()
        var itemCount: Int? = null
        // There is no WasNull flag here: a JSON null and an absent "instances" key both leave this
        // null without any error.
        var transferItemResponse: List<TransferItemResponse>? = null
        var itemCountWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = StringResolver.withUnexpectedNull("itemCount", "count", reader, errors)
                        itemCountWasNull = true
                    } else {
                        itemCount = result
                    }
                }
                1 -> {
                    // A repeated "instances" key overwrites the earlier value, including with
                    // null.
                    transferItemResponse = listAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Only a count never seen at all reaches withMissingProperty; a null count was already
        // reported in the loop.
        if (itemCount == null && !itemCountWasNull) {
            errors = HashUtils.withMissingProperty("itemCount", "count", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: {"count":3} yields itemCount 3 and transferItemResponse null.
        return PendingTransferItemsResponse(
                itemCount = itemCount!!,
                transferItemResponse = transferItemResponse
        )
    }

    override fun toJson(writer: JsonWriter, value: PendingTransferItemsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.itemCount)
        writer.name("instances")
        // The list may be null here and is handed to listAdapter as is.
        listAdapter.toJson(writer, value.transferItemResponse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PendingTransferItemsResponse)"
}
