/*
 * Converts a JSON object with twelve required keys into a RentalRatesSheet and writes one back
 * out, using four shared Moshi adapters for long, string, boolean and int values. fromJson walks
 * the object once, storing each recognised value in a nullable local paired with a flag that turns
 * false when the key holds JSON null. After the object is closed, each field that was neither
 * stored nor flagged is passed to HashUtils.addMissingProperty. The sheet is built only when the
 * accumulated set is empty; otherwise one JsonDataException carries its entries.
 */
package onekey.rentalrates.data

import util.HashUtils
import util.StringResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.NullPointerException

class RentalRatesSheetJsonAdapter(moshi: Moshi) : JsonAdapter<RentalRatesSheet>() {
    /**
     * The position of each key here is the index selectName returns, so it must stay in step with
     * the when branches below; inserting a key in the middle shifts every later branch onto the
     * wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "accountId", "name",
        "description", "isDefault", "isDeleted",
        "createdBy", "createdOn", "modifiedBy",
        "modifiedOn", "lastUpdatedBy", "placeCount"
    )
    /**
     * One adapter per value type serves several fields: longAdapter reads both id and accountId,
     * and the field name given to moshi.adapter names only one of the fields that share it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Shared by name, description, createdBy, createdOn, modifiedBy, modifiedOn and lastUpdatedBy,
     * so the timestamps stay raw strings with no date parsing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Reads both isDefault and isDeleted; intAdapter below serves placeCount alone.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDefault")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "placeCount")

    /**
     * Returns a sheet or throws; it never returns null, even though the JsonAdapter signature
     * makes the return type nullable.
     */
    override fun fromJson(reader: JsonReader): RentalRatesSheet? {
        // Every unexpected null and missing property is collected before failing.
        var any: Set<String> = emptySet()
        // Each field has two locals giving three states: null with flag true means the key was not
        // seen, null with flag false means it held JSON null, and a non-null value means it was
        // read. The missing-property pass below relies on telling the first two apart.
        var id: Long? = null
        var idNonNull = true
        var accountId: Long? = null
        var accountIdNonNull = true
        var name: String? = null
        var nameNonNull = true
        var description: String? = null
        var descriptionNonNull = true
        var isDefault: Boolean? = null
        var isDefaultNonNull = true
        var isDeleted: Boolean? = null
        var isDeletedNonNull = true
        var createdBy: String? = null
        var createdByNonNull = true
        var createdOn: String? = null
        var createdOnNonNull = true
        var modifiedBy: String? = null
        var modifiedByNonNull = true
        var modifiedOn: String? = null
        var modifiedOnNonNull = true
        var lastUpdatedBy: String? = null
        var lastUpdatedByNonNull = true
        var placeCount: Int? = null
        var placeCountNonNull = true
        // A top-level value that is not an object fails here, before any field is read or any
        // entry collected.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Example: for "id": 42 the adapter returns 42 and id is set; a repeated key
                    // overwrites the earlier value, and a flag once cleared by a null never turns
                    // true again.
                    val idFindings = longAdapter.fromJson(reader)
                    if (idFindings == null) {
                        any = StringResolver.addUnexpectedNull("id", "id", reader, any)
                        idNonNull = false
                    } else {
                        id = idFindings
                    }
                }
                1 -> {
                    val accountIdFindings = longAdapter.fromJson(reader)
                    if (accountIdFindings == null) {
                        any = StringResolver.addUnexpectedNull("accountId", "accountId", reader, any)
                        accountIdNonNull = false
                    } else {
                        accountId = accountIdFindings
                    }
                }
                2 -> {
                    val nameFindings = stringAdapter.fromJson(reader)
                    if (nameFindings == null) {
                        any = StringResolver.addUnexpectedNull("name", "name", reader, any)
                        nameNonNull = false
                    } else {
                        name = nameFindings
                    }
                }
                3 -> {
                    val descriptionFindings = stringAdapter.fromJson(reader)
                    if (descriptionFindings == null) {
                        any = StringResolver.addUnexpectedNull("description", "description", reader, any)
                        descriptionNonNull = false
                    } else {
                        description = descriptionFindings
                    }
                }
                4 -> {
                    val isDefaultFindings = booleanAdapter.fromJson(reader)
                    if (isDefaultFindings == null) {
                        any = StringResolver.addUnexpectedNull("isDefault", "isDefault", reader, any)
                        isDefaultNonNull = false
                    } else {
                        isDefault = isDefaultFindings
                    }
                }
                5 -> {
                    val isDeletedFindings = booleanAdapter.fromJson(reader)
                    if (isDeletedFindings == null) {
                        any = StringResolver.addUnexpectedNull("isDeleted", "isDeleted", reader, any)
                        isDeletedNonNull = false
                    } else {
                        isDeleted = isDeletedFindings
                    }
                }
                6 -> {
                    val createdByFindings = stringAdapter.fromJson(reader)
                    if (createdByFindings == null) {
                        any = StringResolver.addUnexpectedNull("createdBy", "createdBy", reader, any)
                        createdByNonNull = false
                    } else {
                        createdBy = createdByFindings
                    }
                }
                7 -> {
                    val createdOnFindings = stringAdapter.fromJson(reader)
                    if (createdOnFindings == null) {
                        any = StringResolver.addUnexpectedNull("createdOn", "createdOn", reader, any)
                        createdOnNonNull = false
                    } else {
                        createdOn = createdOnFindings
                    }
                }
                8 -> {
                    val modifiedByFindings = stringAdapter.fromJson(reader)
                    if (modifiedByFindings == null) {
                        any = StringResolver.addUnexpectedNull("modifiedBy", "modifiedBy", reader, any)
                        modifiedByNonNull = false
                    } else {
                        modifiedBy = modifiedByFindings
                    }
                }
                9 -> {
                    val modifiedOnFindings = stringAdapter.fromJson(reader)
                    if (modifiedOnFindings == null) {
                        any = StringResolver.addUnexpectedNull("modifiedOn", "modifiedOn", reader, any)
                        modifiedOnNonNull = false
                    } else {
                        modifiedOn = modifiedOnFindings
                    }
                }
                10 -> {
                    val lastUpdatedByFindings = stringAdapter.fromJson(reader)
                    if (lastUpdatedByFindings == null) {
                        any = StringResolver.addUnexpectedNull("lastUpdatedBy", "lastUpdatedBy", reader, any)
                        lastUpdatedByNonNull = false
                    } else {
                        lastUpdatedBy = lastUpdatedByFindings
                    }
                }
                11 -> {
                    // placeCount is the only field read with intAdapter; its branch index 11
                    // matches its last position in options.
                    val placeCountFindings = intAdapter.fromJson(reader)
                    if (placeCountFindings == null) {
                        any = StringResolver.addUnexpectedNull("placeCount", "placeCount", reader, any)
                        placeCountNonNull = false
                    } else {
                        placeCount = placeCountFindings
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name, so both
                    // skipName and skipValue are needed to move past the pair; unknown keys,
                    // including a differently cased one such as "ID", are dropped without a
                    // report.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The checks below run only after the whole object is consumed, since a field counts as
        // missing only once every key has been seen.
        reader.endObject()

        var result: RentalRatesSheet? = null

        // Example: for {"id": 1, "name": null} the id check is skipped because id is set, the name
        // check is skipped because its flag is false, and the other ten fields are each passed to
        // addMissingProperty, so every field ends up stored or handed to one of the two helpers.
        if (idNonNull && id == null) {
            any = HashUtils.addMissingProperty("id", "id", reader, any)
        }
        if (accountIdNonNull && accountId == null) {
            any = HashUtils.addMissingProperty("accountId", "accountId", reader, any)
        }
        if (nameNonNull && name == null) {
            any = HashUtils.addMissingProperty("name", "name", reader, any)
        }
        if (descriptionNonNull && description == null) {
            any = HashUtils.addMissingProperty("description", "description", reader, any)
        }
        if (isDefaultNonNull && isDefault == null) {
            any = HashUtils.addMissingProperty("isDefault", "isDefault", reader, any)
        }
        if (isDeletedNonNull && isDeleted == null) {
            any = HashUtils.addMissingProperty("isDeleted", "isDeleted", reader, any)
        }
        if (createdByNonNull && createdBy == null) {
            any = HashUtils.addMissingProperty("createdBy", "createdBy", reader, any)
        }
        if (createdOnNonNull && createdOn == null) {
            any = HashUtils.addMissingProperty("createdOn", "createdOn", reader, any)
        }
        if (modifiedByNonNull && modifiedBy == null) {
            any = HashUtils.addMissingProperty("modifiedBy", "modifiedBy", reader, any)
        }
        if (modifiedOnNonNull && modifiedOn == null) {
            any = HashUtils.addMissingProperty("modifiedOn", "modifiedOn", reader, any)
        }
        if (lastUpdatedByNonNull && lastUpdatedBy == null) {
            any = HashUtils.addMissingProperty("lastUpdatedBy", "lastUpdatedBy", reader, any)
        }
        if (placeCountNonNull && placeCount == null) {
            any = HashUtils.addMissingProperty("placeCount", "placeCount", reader, any)
        }

        // The !! assertions are reached only when the set is empty, and the arguments are
        // positional, so their order must match the constructor; swapping createdBy and createdOn,
        // for instance, would still compile because both are strings.
        if (any.isEmpty()) {
            result = RentalRatesSheet(
                id!!, accountId!!, name!!,
                description!!, isDefault!!, isDeleted!!,
                createdBy!!, createdOn!!, modifiedBy!!,
                modifiedOn!!, lastUpdatedBy!!, placeCount!!
            )
        }
        if (result != null) return result
        // The collected entries go into a single exception, one per line, so one failure can
        // describe every bad field instead of stopping at the first.
        throw JsonDataException(any.joinToString("\n"))
    }

    /**
     * Writes all twelve keys in the order listed in options, each through the same shared adapter
     * used for reading; a null sheet is rejected here because this adapter does not handle null
     * itself, which Moshi's nullSafe() wrapper does.
     */
    override fun toJson(writer: JsonWriter, value: RentalRatesSheet?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("accountId")
        longAdapter.toJson(writer, value.accountId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.name("isDeleted")
        booleanAdapter.toJson(writer, value.isDeleted)
        writer.name("createdBy")
        stringAdapter.toJson(writer, value.createdBy)
        writer.name("createdOn")
        stringAdapter.toJson(writer, value.createdOn)
        writer.name("modifiedBy")
        stringAdapter.toJson(writer, value.modifiedBy)
        writer.name("modifiedOn")
        stringAdapter.toJson(writer, value.modifiedOn)
        writer.name("lastUpdatedBy")
        stringAdapter.toJson(writer, value.lastUpdatedBy)
        writer.name("placeCount")
        intAdapter.toJson(writer, value.placeCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RentalRatesSheet)"
}
