/*
 * Reads and writes SignOffResponse through Moshi's streaming API. The three counts share one Int
 * adapter, and the status enum and the string each use their own adapter from the given Moshi.
 * fromJson makes a single pass over the object, storing each recognised key and skipping the rest.
 * It keeps a null flag for each property, so a key given as null and a key left out are reported
 * by different helpers. All five properties are required, every problem lands in errors, and they
 * are thrown together as one JsonDataException after endObject. toJson writes the five keys in a
 * fixed order.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import transfer.signoff.model.TransferStatus
import util.HashUtils
import util.StringResolver

class SignOffResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignOffResponse>() {
    /**
     * selectName gives the index into this list: 0 itemsPending, 1 itemsDeclined, 2 itemsAccepted,
     * 3 transferStatus, 4 transferStatusValue; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemsPending",
            "itemsDeclined", "itemsAccepted", "transferStatus", "transferStatusValue")

    /**
     * This adapter is used for all three count keys, though the label passed names only
     * itemsPendingCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemsPendingCount")

    /**
     * How a TransferStatus is decoded depends on whatever Moshi has registered for that type.
     */
    private val transferStatusAdapter: JsonAdapter<TransferStatus> =
            moshi.adapter(TransferStatus::class.java, emptySet(), "transferStatus")

    private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): SignOffResponse {
        // Every problem is collected so that all of them are reported together.
        var errors: Set<String> = emptySet()
        var itemsPendingCount: Int? = null
        var itemsDeclinedCount: Int? = null
        var itemsAcceptedCount: Int? = null
        var transferStatus: TransferStatus? = null
        var status: String? = null
        // Each flag is set when its key was present with a null value, so the missing-property
        // checks after endObject do not report it a second time.
        var itemsPendingCountWasNull = false
        var itemsDeclinedCountWasNull = false
        var itemsAcceptedCountWasNull = false
        var transferStatusWasNull = false
        var statusWasNull = false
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
                        errors = StringResolver.withUnexpectedNull("itemsPendingCount", "itemsPending",
                                reader, errors)
                        itemsPendingCountWasNull = true
                    } else {
                        itemsPendingCount = result
                    }
                }
                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = StringResolver.withUnexpectedNull("itemsDeclinedCount", "itemsDeclined",
                                reader, errors)
                        itemsDeclinedCountWasNull = true
                    } else {
                        itemsDeclinedCount = result
                    }
                }
                2 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = StringResolver.withUnexpectedNull("itemsAcceptedCount", "itemsAccepted",
                                reader, errors)
                        itemsAcceptedCountWasNull = true
                    } else {
                        itemsAcceptedCount = result
                    }
                }
                // Any null result is treated alike, whether the JSON held null or
                // transferStatusAdapter produced null from a non-null value.
                3 -> {
                    val result = transferStatusAdapter.fromJson(reader)
                    if (result == null) {
                        errors = StringResolver.withUnexpectedNull("transferStatus", "transferStatus",
                                reader, errors)
                        transferStatusWasNull = true
                    } else {
                        transferStatus = result
                    }
                }
                // "transferStatusValue" is read as a plain string, independent of the enum under
                // "transferStatus".
                4 -> {
                    val result = statusAdapter.fromJson(reader)
                    if (result == null) {
                        errors = StringResolver.withUnexpectedNull("status", "transferStatusValue",
                                reader, errors)
                        statusWasNull = true
                    } else {
                        status = result
                    }
                }
            }
        }
        reader.endObject()
        // A property is reported missing only when it was neither stored nor flagged as null.
        if (!itemsPendingCountWasNull && itemsPendingCount == null) {
            errors = HashUtils.withMissingProperty("itemsPendingCount", "itemsPending", reader, errors)
        }
        if (!itemsDeclinedCountWasNull && itemsDeclinedCount == null) {
            errors = HashUtils.withMissingProperty("itemsDeclinedCount", "itemsDeclined", reader, errors)
        }
        if (!itemsAcceptedCountWasNull && itemsAcceptedCount == null) {
            errors = HashUtils.withMissingProperty("itemsAcceptedCount", "itemsAccepted", reader, errors)
        }
        if (!transferStatusWasNull && transferStatus == null) {
            errors = HashUtils.withMissingProperty("transferStatus", "transferStatus", reader, errors)
        }
        if (!statusWasNull && status == null) {
            errors = HashUtils.withMissingProperty("status", "transferStatusValue", reader, errors)
        }
        // Example: {"itemsPending":1,"itemsDeclined":null} leads to one withUnexpectedNull call
        // and three withMissingProperty calls (itemsAcceptedCount, transferStatus, status) before
        // this throw, and the messages are joined with newlines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with errors empty, so the !! rely on every unset property having added an
        // entry to errors.
        return SignOffResponse(
                itemsPendingCount = itemsPendingCount!!,
                itemsDeclinedCount = itemsDeclinedCount!!,
                itemsAcceptedCount = itemsAcceptedCount!!,
                transferStatus = transferStatus!!,
                status = status!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SignOffResponse?) {
        // A null value throws instead of writing JSON null; callers that want null output need
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemsPending")
        intAdapter.toJson(writer, value.itemsPendingCount)
        writer.name("itemsDeclined")
        intAdapter.toJson(writer, value.itemsDeclinedCount)
        writer.name("itemsAccepted")
        intAdapter.toJson(writer, value.itemsAcceptedCount)
        writer.name("transferStatus")
        transferStatusAdapter.toJson(writer, value.transferStatus)
        writer.name("transferStatusValue")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignOffResponse)"
}
