/*
 * Reads and writes TransferInstanceResponse through Moshi's streaming API, with both Int ids
 * decoded by one shared Int adapter from the given Moshi. fromJson scans the object once, skips
 * unknown keys, and flags any id that arrives as JSON null so it is not also reported as missing.
 * Every problem is collected in errors and thrown as one JsonDataException after endObject. Both
 * ids are required.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.HashUtils
import util.StringResolver

class TransferInstanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferInstanceResponse>() {
    /**
     * Index 0 from selectName is "toolTransferId" and 1 is "userItemId"; the when branches rely on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("toolTransferId", "userItemId")

    /**
     * This adapter is shared by both ids, though the label names only toolTransferId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "toolTransferId")

    override fun fromJson(reader: JsonReader): TransferInstanceResponse {
        // Every problem is collected so that all of them are reported together.
        var errors: Set<String> = emptySet()
        var toolTransferId: Int? = null
        var userItemId: Int? = null
        var toolTransferIdWasNull = false
        var userItemIdWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, but a null at any occurrence still goes
            // through withUnexpectedNull.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = StringResolver.withUnexpectedNull("toolTransferId", "toolTransferId",
                                reader, errors)
                        toolTransferIdWasNull = true
                    } else {
                        toolTransferId = result
                    }
                }
                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = StringResolver.withUnexpectedNull("userItemId", "userItemId",
                                reader, errors)
                        userItemIdWasNull = true
                    } else {
                        userItemId = result
                    }
                }
            }
        }
        reader.endObject()
        if (!toolTransferIdWasNull && toolTransferId == null) {
            errors = HashUtils.withMissingProperty("toolTransferId", "toolTransferId", reader, errors)
        }
        if (userItemId == null && !userItemIdWasNull) {
            errors = HashUtils.withMissingProperty("userItemId", "userItemId", reader, errors)
        }
        // Example: {"toolTransferId":7} leaves userItemId unset and unflagged, so
        // withMissingProperty runs for it and this throws.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with errors empty, so both !! expect each id to be set.
        return TransferInstanceResponse(
                toolTransferId = toolTransferId!!,
                userItemId = userItemId!!
        )
    }

    /**
     * Writes toolTransferId and then userItemId; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: TransferInstanceResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("toolTransferId")
        intAdapter.toJson(writer, value.toolTransferId)
        writer.name("userItemId")
        intAdapter.toJson(writer, value.userItemId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransferInstanceResponse)"
}
