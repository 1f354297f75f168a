/*
 * A hand-written Moshi adapter for AvailableFirmwareUpdatesRequest. Only productId is required: a
 * null or missing productId adds an error, and the errors are thrown as one JsonDataException.
 * firmwareVersion is taken as decoded, and keys that are not listed are skipped.
 */
package onekey.openlink.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import onekey.data.primitive.ProductId
import support.HashUtils
import support.StringResolver

internal class AvailableFirmwareUpdatesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailableFirmwareUpdatesRequest>() {
    /**
     * The order here must match the when branches: 0 is productId and 1 is firmwareVersion.
     */
    private val options = JsonReader.Options.of("productId", "firmwareVersion")

    private val productIdAdapter = moshi.adapter<ProductId>(ProductId::class.java, emptySet(), "productId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "firmwareVersion")

    override fun toString(): String = "GeneratedJsonAdapter(AvailableFirmwareUpdatesRequest)"

    override fun toJson(writer: JsonWriter, value: AvailableFirmwareUpdatesRequest?) {
        // Null requests are rejected, so callers must wrap the adapter in nullSafe() to write
        // them.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("productId")
        productIdAdapter.toJson(writer, value.productId)
        writer.name("firmwareVersion")
        stringAdapter.toJson(writer, value.firmwareVersion)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AvailableFirmwareUpdatesRequest? {
        var productId: ProductId? = null
        var productIdSet = false

        var firmwareVersion: String? = null

        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            val option = reader.selectName(options)
            when (option) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = productIdAdapter.fromJson(reader)
                    // For an explicit null, the flag is set so the missing-field check does not
                    // report productId twice.
                    if (value == null) {
                        errors = StringResolver.i("productId", "productId", reader, errors)
                        productIdSet = true
                    } else productId = value
                }

                // The value is assigned directly with no error handling. An explicit null, an
                // absent key, and a present string are all accepted, and the first two leave it
                // null.
                1 -> firmwareVersion = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This runs only when productId never appeared, because a null value has already set
        // productIdSet.
        if (!productIdSet && productId == null) {
            errors = HashUtils.e("productId", "productId", reader, errors)
        }
        // When no errors were collected, productId was set by branch 0, which is the basis for the
        // !! below.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        return AvailableFirmwareUpdatesRequest(
            productId = productId!!,
            firmwareVersion = firmwareVersion
        )
    }
}
