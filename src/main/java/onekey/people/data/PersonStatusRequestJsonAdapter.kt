/*
 * Reads and writes PersonStatusRequest as a JSON object with keys personId and isActive,
 * delegating each value to Long and Boolean adapters obtained from the given Moshi. fromJson
 * matches names through a prebuilt options table whose indexes drive the when branches, gathers
 * each null or absent field into one error set, and throws a single JsonDataException listing them
 * all before building the object. toJson rejects a null value and writes both fields in a fixed
 * order.
 */
package onekey.people.data

import jsonerrors.HashUtils
import jsonerrors.StringResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonStatusRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonStatusRequest>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is personId, 1 is isActive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personId",
        "isActive")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "personId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isActive")

    override fun fromJson(reader: JsonReader): PersonStatusRequest {
        // Errors are collected and reported together after the whole object has been read
        var errors: Set<Throwable> = emptySet()
        var personId: Long? = null
        var isActive: Boolean? = null
        // Set when a key appears with an explicit null, so the missing-property check below does
        // not report that field a second time; for example {"personId": null} yields one
        // unexpected-null error for personId plus a missing-property error for isActive.
        var hasNullFlag0 = false
        var hasNullFlag1 = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val tmp = longAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors = StringResolver.unexpectedNull("personId", "personId", reader, errors)
                        hasNullFlag0 = true
                    } else {
                        personId = tmp
                    }
                }
                1 -> {
                    val tmp = booleanAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors = StringResolver.unexpectedNull("isActive", "isActive", reader, errors)
                        hasNullFlag1 = true
                    } else {
                        isActive = tmp
                    }
                }
            }
        }
        reader.endObject()
        if (!hasNullFlag0 && personId == null) {
            errors = HashUtils.missingProperty("personId", "personId", reader, errors)
        }
        if (isActive == null && !hasNullFlag1) {
            errors = HashUtils.missingProperty("isActive", "isActive", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both !! assertions hold here because any null or absent field has already added an error
        // and caused the throw above.
        return PersonStatusRequest(personId = personId!!, isActive = isActive!!)
    }

    override fun toJson(writer: JsonWriter, value: PersonStatusRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("personId")
        longAdapter.toJson(writer, value.personId)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value.isActive)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PersonStatusRequest"})"
    }
}
