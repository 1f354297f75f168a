/*
 * Reads and writes UsageHistoryInformation as a JSON object with Moshi. The field adapters come
 * from the Moshi instance once, at construction. Reading collects every unexpected null into one
 * error set and throws once at the end. Absent keys get the same defaults as the data class, with
 * mpbid rebuilt from the resolved productId and serialNumberId. Writing always emits all six
 * properties in a fixed order.
 */
package onekey.preferences.forcelogicevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import common.StringResolver
import java.util.Date
import kotlin.collections.emptySet
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId

internal class UsageHistoryInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UsageHistoryInformation>() {

    /**
     * The order here fixes the indexes selectName returns, so it must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId",
        "serialNumberId", "mpbid", "eventsGrouping", "selectedPosition", "selectedDate")

    private val productIdAdapter: JsonAdapter<ProductId> = moshi.adapter(ProductId::class.java,
        emptySet(), "productId")

    /**
     * One primitive Int adapter serves serialNumberId, eventsGrouping and selectedPosition.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "serialNumberId")

    private val mpbidAdapter: JsonAdapter<Mpbid> = moshi.adapter(Mpbid::class.java, emptySet(),
        "mpbid")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "selectedDate")

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader): UsageHistoryInformation {
        // Errors pile up here so that one malformed object reports all its null properties in one
        // exception.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var productId: ProductId? = null
        var serialNumberId: Int? = null
        var mpbid: Mpbid? = null
        var eventsGrouping: Int? = null
        var selectedPosition: Int? = null
        var selectedDate: Date? = null
        // Starts with all bits set, and each property read clears its own bit (0x1 productId up to
        // 0x20 selectedDate). Only serialNumberId later checks its bit, because a non-null Int
        // cannot mark absence by itself.
        var mask = 0xffffffff.toInt()
        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 for a key not listed, whose name
            // and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productId = productIdAdapter.fromJson(reader)
                    // An explicit JSON null is recorded as an error but reading continues, so
                    // later properties are still checked.
                    if (productId == null) {
                        errors = StringResolver.unexpectedNull("productId", "productId", reader,
                            errors)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    serialNumberId = intAdapter.fromJson(reader)
                    if (serialNumberId == null) {
                        errors = StringResolver.unexpectedNull("serialNumberId", "serialNumberId",
                            reader, errors)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    mpbid = mpbidAdapter.fromJson(reader)
                    if (mpbid == null) {
                        errors = StringResolver.unexpectedNull("mpbid", "mpbid", reader, errors)
                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    eventsGrouping = intAdapter.fromJson(reader)
                    if (eventsGrouping == null) {
                        errors = StringResolver.unexpectedNull("eventsGrouping", "eventsGrouping",
                            reader, errors)
                    }
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    selectedPosition = intAdapter.fromJson(reader)
                    if (selectedPosition == null) {
                        errors = StringResolver.unexpectedNull("selectedPosition",
                            "selectedPosition", reader, errors)
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    selectedDate = dateAdapter.fromJson(reader)
                    if (selectedDate == null) {
                        errors = StringResolver.unexpectedNull("selectedDate", "selectedDate",
                            reader, errors)
                    }
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Any explicit null throws here with all messages joined by newlines, before any default
        // is applied.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Absent properties fall back to the defaults of UsageHistoryInformation.
        val safeProductId = productId ?: ProductId.Unknown()
        // Bit 0x2 still set means the key never appeared, so the default -1 is used. Otherwise the
        // value cannot be null, because a null would have thrown above.
        val safeSerialNumberId = if ((mask and 0x2) != 0) {
            -1
        } else serialNumberId!!
        // Uses the resolved values, so JSON holding only productId P yields Mpbid(P, -1).
        val safeMpbid = mpbid ?: Mpbid(safeProductId, safeSerialNumberId)
        return UsageHistoryInformation(
            productId = safeProductId,
            serialNumberId = safeSerialNumberId,
            mpbid = safeMpbid,
            eventsGrouping = eventsGrouping ?: 0,
            selectedPosition = selectedPosition ?: 0,
            selectedDate = selectedDate ?: Date(0L)
        )
    }

    override fun toJson(writer: JsonWriter, value: UsageHistoryInformation?) {
        // A null value is rejected, and the message points to nullSafe() for writing nullable
        // values.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to" +
                " write nullable values.")
        writer.beginObject()
        writer.name("productId")
        productIdAdapter.toJson(writer, value.productId)
        writer.name("serialNumberId")
        intAdapter.toJson(writer, value.serialNumberId)
        writer.name("mpbid")
        mpbidAdapter.toJson(writer, value.mpbid)
        writer.name("eventsGrouping")
        intAdapter.toJson(writer, value.eventsGrouping)
        writer.name("selectedPosition")
        intAdapter.toJson(writer, value.selectedPosition)
        writer.name("selectedDate")
        dateAdapter.toJson(writer, value.selectedDate)
        writer.endObject()
    }

    /**
     * The capacity is only a starting size for the builder. The result is
     * "GeneratedJsonAdapter(UsageHistoryInformation)".
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UsageHistoryInformation").append(')')
    }
}
