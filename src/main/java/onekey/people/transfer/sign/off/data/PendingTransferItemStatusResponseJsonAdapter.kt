/*
 * Reads and writes PendingTransferItemStatusResponse with Moshi's streaming JsonReader and
 * JsonWriter, handing the Int and the list to adapters taken from the Moshi passed in. fromJson
 * walks the object once, matching keys against options and skipping unknown ones, and for each
 * property tracks whether it arrived as JSON null or never arrived. Problems are gathered in
 * errors and thrown together as one JsonDataException after endObject, so one bad payload reports
 * every faulty key at once. toJson writes both keys in a fixed order.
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

class PendingTransferItemStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PendingTransferItemStatusResponse>() {
    /**
     * selectName returns the position in this list, so 0 means "count" and 1 means
     * "toolTransferItemsResponse"; reordering the names would swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count",
            "toolTransferItemsResponse")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "itemCount")

    private val listAdapter: JsonAdapter<List<TransferItemsStatusResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TransferItemsStatusResponse::class.java), emptySet(),
            "transferItemsStatusResponse")

    override fun fromJson(reader: JsonReader): PendingTransferItemStatusResponse {
        // Every problem is collected so that all of them are reported together.
        var errors: Set<String> = emptySet()
        var itemCount: Int? = null
        // The WasNull flags tell an explicit null, already reported in the loop, apart from an
        // absent key, so the missing-property checks after endObject skip a key that was present
        // as null.
        var itemCountWasNull = false
        var transferItemsStatusResponse: List<TransferItemsStatusResponse>? = null
        var transferItemsStatusResponseWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName then skipValue consume an unknown key and its whole value, nested
                    // objects included.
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
                    val result = listAdapter.fromJson(reader)
                    if (result == null) {
                        errors = StringResolver.withUnexpectedNull("transferItemsStatusResponse",
                                "toolTransferItemsResponse", reader, errors)
                        transferItemsStatusResponseWasNull = true
                    } else {
                        transferItemsStatusResponse = result
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"count":null} sends itemCount through withUnexpectedNull in the loop and not
        // here, while the absent list key reaches withMissingProperty below; both results replace
        // errors before the throw.
        if (!itemCountWasNull && itemCount == null) {
            errors = HashUtils.withMissingProperty("itemCount", "count", reader, errors)
        }
        if (transferItemsStatusResponse == null && !transferItemsStatusResponseWasNull) {
            errors = HashUtils.withMissingProperty("transferItemsStatusResponse",
                    "toolTransferItemsResponse", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with errors empty, so the !! rely on every null path above having added to
        // errors.
        return PendingTransferItemStatusResponse(
                itemCount = itemCount!!,
                transferItemsStatusResponse = transferItemsStatusResponse!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PendingTransferItemStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.itemCount)
        writer.name("toolTransferItemsResponse")
        listAdapter.toJson(writer, value.transferItemsStatusResponse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PendingTransferItemStatusResponse)"

}
