/*
 * Reads an object whose only known name is accountId, skipping any other name and its value, and
 * writes it back as a one-field object; problems with accountId are gathered into a set and thrown
 * together as a JsonDataException only after the whole object is consumed.
 */
package onekey.account.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.HashUtils
import jsonerrors.StringResolver

/** DeleteAccountRequest's JSON, as Moshi finds it for the class's @JsonClass. */
class DeleteAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteAccountRequest>() {
    /**
     * In selectName, index 0 is accountId and -1 is any name not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountId")

    override fun fromJson(reader: JsonReader): DeleteAccountRequest {
        var accountId: String? = null
        // Set on an explicit JSON null, so a null accountId is not reported a second time as
        // missing.
        var wasNull = false
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("accountId", "accountId", reader, errors)
                        wasNull = true
                    } else {
                        accountId = value
                    }
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (accountId == null && !wasNull) errors = HashUtils.missingProperty("accountId", "accountId", reader, errors)
        // Each gathered message becomes one line of the exception's text.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        return DeleteAccountRequest(accountId!!)
    }

    override fun toJson(writer: JsonWriter, value: DeleteAccountRequest?) {
        // A null value is refused here; wrapping the adapter with nullSafe writes it as JSON null
        // instead.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accountId")
        stringAdapter.toJson(writer, value.accountId)
        writer.endObject()
    }
}
