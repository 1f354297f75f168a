/*
 * Reads and writes RentalRateSheetResponse as a JSON object through Moshi. fromJson reads keys in
 * any order and skips unknown ones. It collects an error for each required property that is null
 * or absent, then throws them together, or builds the object. description is the only property
 * accepted as null or absent. toJson writes all five keys in declaration order.
 */
package onekey.rentalrates.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import common.PropertyErrors
import common.StringResolver
import kotlin.collections.emptySet

internal class RentalRateSheetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RentalRateSheetResponse>() {

    /**
     * selectName returns positions in this list, so its order must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "description", "isDefault", "isDeleted")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    /**
     * Shared by isDefault and isDeleted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): RentalRateSheetResponse {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var id: Long? = null
        // Each Set flag turns true only after an explicit null was reported. It stops the
        // missing-property check from reporting that key again.
        var idSet = false
        var name: String? = null
        var nameSet = false
        var description: String? = null
        var isDefault: Boolean? = null
        var isDefaultSet = false
        var isDeleted: Boolean? = null
        var isDeletedSet = false
        while (reader.hasNext()) {
            // Unknown keys (-1) have their name and value skipped so the reader stays aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val safe = longAdapter.fromJson(reader)
                    // A null id is recorded as an error rather than thrown, so later keys are
                    // still checked.
                    if (safe == null) {
                        errors = StringResolver.unexpectedNull("id", "id", reader, errors)
                        idSet = true
                    } else {
                        id = safe
                    }
                }
                1 -> {
                    val safe = nameAdapter.fromJson(reader)
                    if (safe == null) {
                        errors = StringResolver.unexpectedNull("name", "name", reader, errors)
                        nameSet = true
                    } else {
                        name = safe
                    }
                }
                // description has no null check or flag, so null or an absent key both leave it
                // null.
                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> {
                    val safe = booleanAdapter.fromJson(reader)
                    if (safe == null) {
                        errors = StringResolver.unexpectedNull("isDefault", "isDefault", reader,
                            errors)
                        isDefaultSet = true
                    } else {
                        isDefault = safe
                    }
                }
                4 -> {
                    val safe = booleanAdapter.fromJson(reader)
                    if (safe == null) {
                        errors = StringResolver.unexpectedNull("isDeleted", "isDeleted", reader,
                            errors)
                        isDeletedSet = true
                    } else {
                        isDeleted = safe
                    }
                }
            }
        }
        reader.endObject()
        // A required key that is absent and not already reported as null adds a missing-property
        // error.
        if (!idSet) {
            if (id == null) {
                errors = PropertyErrors.missingProperty("id", "id", reader, errors)
            }
        }
        if (!nameSet) {
            if (name == null) {
                errors = PropertyErrors.missingProperty("name", "name", reader, errors)
            }
        }
        if (!isDefaultSet) {
            if (isDefault == null) {
                errors = PropertyErrors.missingProperty("isDefault", "isDefault", reader, errors)
            }
        }
        if (!isDeletedSet) {
            if (isDeleted == null) {
                errors = PropertyErrors.missingProperty("isDeleted", "isDeleted", reader, errors)
            }
        }
        // All collected messages are joined by newlines into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every required variable is non-null here, because any null or missing one threw above.
        return RentalRateSheetResponse(
            id = id!!,
            name = name!!,
            description = description,
            isDefault = isDefault!!,
            isDeleted = isDeleted!!
        )
    }

    /**
     * A null value throws at once. Otherwise the object is written with all five properties.
     */
    override fun toJson(writer: JsonWriter, value: RentalRateSheetResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to" +
                " write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.name("isDeleted")
        booleanAdapter.toJson(writer, value.isDeleted)
        writer.endObject()
    }

    /**
     * The capacity is a starting size only. The output is
     * "GeneratedJsonAdapter(RentalRateSheetResponse)".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RentalRateSheetResponse").append(')')
    }
}
