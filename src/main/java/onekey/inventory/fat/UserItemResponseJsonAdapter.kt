/*
 * Converts a UserItemResponse to and from a JSON object with Moshi. On read, it matches each
 * property name against a fixed option list and collects every unexpected-null and
 * missing-property message. Only after the whole object has been consumed does it throw them
 * together as one JsonDataException. Five properties are required: three ints and two booleans.
 * mpbid may be null or absent. On write, it emits all six properties in the same order as the
 * option list.
 */
package onekey.inventory.fat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.MissingPropertyErrors
import jsonerrors.UnexpectedNullErrors
import onekey.data.primitive.Mpbid

internal class UserItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserItemResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the numbered branches in fromJson: id 0, isDeleted 1, isMissing 2,
     * serviceAlertFrequency 3, status 4, mpbid 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "isDeleted",
        "isMissing",
        "serviceAlertFrequency",
        "status",
        "mpbid")

    /**
     * One int adapter serves id, serviceAlertFrequency and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Shared by isDeleted and isMissing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isDeleted")

    /**
     * Typed as nullable, and fromJson assigns its result without a check, so a JSON null for mpbid
     * is accepted.
     */
    private val mpbidAdapter: JsonAdapter<Mpbid?> =
        moshi.adapter<Mpbid?>(Mpbid::class.java, emptySet(), "mpbid")

    override fun toString(): String = "GeneratedJsonAdapter(${"UserItemResponse"})"

    override fun fromJson(reader: JsonReader): UserItemResponse {
        // Each add call returns the updated set, which is reassigned, so messages from all
        // properties end up joined in the final exception.
        var errors: Set<String> = emptySet()
        var id: Int? = null
        var isDeleted: Boolean? = null
        var isMissing: Boolean? = null
        var serviceAlertFrequency: Int? = null
        var status: Int? = null
        var mpbid: Mpbid? = null
        // Set when a property is present but null, so it is not reported as missing as well
        var idWasNull = false
        var isDeletedWasNull = false
        var isMissingWasNull = false
        var serviceAlertFrequencyWasNull = false
        var statusWasNull = false
        // The reader must be positioned at the start of an object, and every name inside it is
        // consumed before endObject.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matching option, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    // If a name appears twice, the later non-null value overwrites the earlier
                    // one.
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = UnexpectedNullErrors.add("id", "id", reader, errors)
                        idWasNull = true
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = UnexpectedNullErrors.add("isDeleted", "isDeleted", reader, errors)
                        isDeletedWasNull = true
                    } else {
                        isDeleted = result
                    }
                }
                2 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = UnexpectedNullErrors.add("isMissing", "isMissing", reader, errors)
                        isMissingWasNull = true
                    } else {
                        isMissing = result
                    }
                }
                3 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = UnexpectedNullErrors.add("serviceAlertFrequency", "serviceAlertFrequency", reader, errors)
                        serviceAlertFrequencyWasNull = true
                    } else {
                        serviceAlertFrequency = result
                    }
                }
                4 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = UnexpectedNullErrors.add("status", "status", reader, errors)
                        statusWasNull = true
                    } else {
                        status = result
                    }
                }
                5 -> {
                    // No null check here, so mpbid stays null when the JSON value is null or the
                    // name is absent.
                    mpbid = mpbidAdapter.fromJson(reader)
                }
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing checks run only after the object is fully read, and a property already reported
        // as null is not reported again as missing.
        if (!idWasNull && id == null) {
            errors = MissingPropertyErrors.add("id", "id", reader, errors)
        }
        if (!isDeletedWasNull && isDeleted == null) {
            errors = MissingPropertyErrors.add("isDeleted", "isDeleted", reader, errors)
        }
        if (!isMissingWasNull && isMissing == null) {
            errors = MissingPropertyErrors.add("isMissing", "isMissing", reader, errors)
        }
        if (!serviceAlertFrequencyWasNull && serviceAlertFrequency == null) {
            errors = MissingPropertyErrors.add("serviceAlertFrequency", "serviceAlertFrequency", reader, errors)
        }
        if (!statusWasNull && status == null) {
            errors = MissingPropertyErrors.add("status", "status", reader, errors)
        }
        // For example, {"id":null,"isDeleted":true} yields an unexpected-null message for id plus
        // missing messages for isMissing, serviceAlertFrequency and status, giving four lines.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions hold because any required value still null at this point would
        // have added an error and thrown above.
        return UserItemResponse(
            id = id!!,
            isDeleted = isDeleted!!,
            isMissing = isMissing!!,
            serviceAlertFrequency = serviceAlertFrequency!!,
            status = status!!,
            mpbid = mpbid
        )
    }

    /**
     * A null value is rejected outright, and every property name, including mpbid, is written in
     * the option-list order.
     */
    override fun toJson(writer: JsonWriter, value: UserItemResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("isDeleted")
        booleanAdapter.toJson(writer, value.isDeleted)
        writer.name("isMissing")
        booleanAdapter.toJson(writer, value.isMissing)
        writer.name("serviceAlertFrequency")
        intAdapter.toJson(writer, value.serviceAlertFrequency)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("mpbid")
        mpbidAdapter.toJson(writer, value.mpbid)
        writer.endObject()
    }
}
