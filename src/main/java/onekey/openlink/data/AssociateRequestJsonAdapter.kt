/*
 * A hand-written Moshi adapter for AssociateRequest. toJson writes the four fields in a fixed
 * order under their JSON keys. fromJson matches keys against a fixed options table, decodes each
 * value through shared Mpbid and String adapters, and collects problems in a set instead of
 * failing at the first one. After the object closes, fields that never appeared are checked, and
 * any collected problems are thrown together as one JsonDataException.
 */
package onekey.openlink.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import onekey.data.primitive.Mpbid
import support.HashUtils
import support.StringResolver

internal class AssociateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AssociateRequest>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches 0
     * to 3 must follow this order.
     */
    private val options = JsonReader.Options.of(
        "deviceMpbid",
        "cardMpbid",
        "toolOwnershipClaimKey",
        "cardOwnershipClaimKey"
    )

    /**
     * Both Mpbid fields share this single adapter. The field name passed is the one Moshi uses in
     * its messages.
     */
    private val mpbidAdapter = moshi.adapter<Mpbid>(Mpbid::class.java, emptySet(), "toolMpbid")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "toolOwnershipClaimKey")

    override fun toString(): String = "GeneratedJsonAdapter(AssociateRequest)"


    override fun toJson(writer: JsonWriter, value: AssociateRequest?) {
        // A null value is rejected here, so nullable values must be written through nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("deviceMpbid")
        mpbidAdapter.toJson(writer, value.toolMpbid)
        writer.name("cardMpbid")
        mpbidAdapter.toJson(writer, value.cardMpbid)
        writer.name("toolOwnershipClaimKey")
        stringAdapter.toJson(writer, value.toolOwnershipClaimKey)
        writer.name("cardOwnershipClaimKey")
        stringAdapter.toJson(writer, value.cardOwnershipClaimKey)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AssociateRequest? {
        var toolMpbid: Mpbid? = null
        var toolMpbidSet = false

        var cardMpbid: Mpbid? = null
        var cardMpbidSet = false

        var toolOwnershipClaimKey: String? = null
        var toolOwnershipClaimKeySet = false

        var cardOwnershipClaimKey: String? = null
        var cardOwnershipClaimKeySet = false

        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching index from options, or -1 for any key not listed.
            val option = reader.selectName(options)
            when (option) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // body are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = mpbidAdapter.fromJson(reader)
                    // An explicit JSON null passes the names and the current errors to
                    // StringResolver.i and keeps the set it returns. Setting the flag stops the
                    // missing-field check below from reporting the same field a second time. If a
                    // key appears twice, the later valid value overwrites the earlier one. A later
                    // null still sets the flag and records an error, but it keeps any earlier
                    // value.
                    if (value == null) {
                        errors =
                            StringResolver.i("toolMpbid", "deviceMpbid", reader, errors)
                        toolMpbidSet = true
                    } else toolMpbid = value
                }

                1 -> {
                    val value = mpbidAdapter.fromJson(reader)
                    if (value == null) {
                        errors =
                            StringResolver.i("cardMpbid", "cardMpbid", reader, errors)
                        cardMpbidSet = true
                    } else cardMpbid = value
                }

                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.i(
                            "toolOwnershipClaimKey",
                            "toolOwnershipClaimKey",
                            reader,
                            errors
                        )
                        toolOwnershipClaimKeySet = true
                    } else toolOwnershipClaimKey = value
                }

                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.i(
                            "cardOwnershipClaimKey",
                            "cardOwnershipClaimKey",
                            reader,
                            errors
                        )
                        cardOwnershipClaimKeySet = true
                    } else cardOwnershipClaimKey = value
                }
            }
        }
        reader.endObject()
        // This reaches HashUtils.e only for a key that never appeared, because an explicit null
        // has already set its flag. For example, a body holding only deviceMpbid runs this path
        // for the other three fields.
        if (!toolMpbidSet && toolMpbid == null) {
            errors =
                HashUtils.e("toolMpbid", "deviceMpbid", reader, errors)
        }
        if (!cardMpbidSet && cardMpbid == null) {
            errors =
                HashUtils.e("cardMpbid", "cardMpbid", reader, errors)
        }
        if (!toolOwnershipClaimKeySet && toolOwnershipClaimKey == null) {
            errors = HashUtils.e(
                "toolOwnershipClaimKey",
                "toolOwnershipClaimKey",
                reader,
                errors
            )
        }
        if (!cardOwnershipClaimKeySet && cardOwnershipClaimKey == null) {
            errors = HashUtils.e(
                "cardOwnershipClaimKey",
                "cardOwnershipClaimKey",
                reader,
                errors
            )
        }
        // All collected messages are joined by newlines into one exception, so every bad field is
        // reported at once.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // This is reached only when no errors were collected.
        return AssociateRequest(
            toolMpbid = toolMpbid!!,
            cardMpbid = cardMpbid!!,
            toolOwnershipClaimKey = toolOwnershipClaimKey!!,
            cardOwnershipClaimKey = cardOwnershipClaimKey!!
        )
    }
}
