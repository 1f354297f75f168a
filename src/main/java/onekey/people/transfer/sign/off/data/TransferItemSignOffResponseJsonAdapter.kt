/*
 * Converts TransferItemSignOffResponse to and from JSON with Moshi, mapping the JSON keys
 * makeSignable and requesterUserPersonId onto the properties isSignable and requesterPersonId. The
 * constructor fetches one delegate adapter per value type from the given Moshi, and fromJson and
 * toJson both reuse them. fromJson reads the object key by key into local variables and records
 * each null or absent required field in a set. It throws once at the end if the set is not empty,
 * and only otherwise builds the response. toJson writes all fifteen keys in a fixed order.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonerrors.MissingPropertyErrors
import jsonerrors.NullPropertyErrors
import transfer.signoff.model.TransferStatus
import java.util.Date

/**
 * The Moshi instance is used only during construction, to look up the delegate adapters; those
 * lookups run once, as the fields below initialise.
 */
class TransferItemSignOffResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransferItemSignOffResponse>() {

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TransferItemSignOffResponse").append(')')
    }

    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * depend on this order; for example makeSignable is index 8 and instances is index 14.
     * Reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transferId", "createdOn",
        "toDivisionId", "toPersonId", "toPersonFirstName", "toPersonLastName", "toStatus",
        "toPlaceId", "makeSignable", "itemCount", "toStatusName", "status",
        "requesterUserPersonId", "signOffDueDate", "instances")

    /**
     * Shared by the three required integers transferId, itemCount and requesterUserPersonId; the
     * last argument only labels the lookup and does not choose which JSON key is read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "transferId")

    /**
     * Reads both createdOn and signOffDueDate. Moshi has no built-in adapter for java.util.Date,
     * so the Moshi given to the constructor must have one registered or this lookup fails.
     */
    private val creationDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdOn")

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so a JSON null can come back as
     * null; it serves the four optional fields toDivisionId, toPersonId, toPlaceId and
     * toStatusName.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "toDivisionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "toPersonFirstName")

    /**
     * Used for both toStatus and status, neither of which is required.
     */
    private val statusAdapter: JsonAdapter<TransferStatus> = moshi.adapter(TransferStatus::class.java, emptySet(), "toStatus")

    /**
     * Reads the makeSignable key, whose value becomes the isSignable property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSignable")

    /**
     * Reads the instances array as a List of TransferInstanceResponse, handing each element to
     * whatever adapter Moshi provides for that element type.
     */
    private val listOfTransferInstanceAdapter: JsonAdapter<List<TransferInstanceResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TransferInstanceResponse::class.java
            ),
            emptySet(),
            "instances"
        )

    /**
     * Every field starts as null, so after the loop null means the key never appeared or held
     * null. Optional fields go to the constructor as found; the five required ones must end
     * non-null or the method throws JsonDataException instead of returning.
     */
    override fun fromJson(reader: JsonReader): TransferItemSignOffResponse {
        var transferId: Int? = null
        var createdOn: Date? = null
        var toDivisionId: Int? = null
        var toPersonFirstName: String? = null
        var toPersonLastName: String? = null
        var toPersonId: Int? = null
        var toStatus: TransferStatus? = null
        var toPlaceId: Int? = null
        var isSignable: Boolean? = null
        var itemCount: Int? = null
        var toStatusName: Int? = null
        var status: TransferStatus? = null
        var requesterPersonId: Int? = null
        var signOffDueDate: Date? = null
        var instances: List<TransferInstanceResponse>? = null
        // Holds the error entries added through NullPropertyErrors and MissingPropertyErrors; each
        // call's returned set replaces this one rather than being mutated in place.
        var missingProperty: Set<String> = emptySet()
        // Set to 1 once a null value has been reported, so the property is not also reported as missing
        var transferIdProperty = 0
        var isSignableProperty = 0
        var itemCountProperty = 0
        var requesterPersonIdProperty = 0
        var instancesProperty = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so the
                    // name and then its value are skipped; unknown keys are ignored rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for this required key becomes an error entry, not a value, and
                    // reading continues so that later problems are collected too.
                    val resultTransferId = intAdapter.fromJson(reader)
                    if (resultTransferId == null) {
                        missingProperty = NullPropertyErrors.addUnexpectedNull("transferId", "transferId", reader, missingProperty)
                        transferIdProperty = 1
                    } else {
                        transferId = resultTransferId
                    }
                }

                1 -> {
                    // Optional: a null or absent createdOn stays null and is passed through
                    // without an error.
                    createdOn = creationDateAdapter.fromJson(reader)
                }

                2 -> {
                    toDivisionId = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    toPersonId = nullableIntAdapter.fromJson(reader)
                }

                4 -> {
                    toPersonFirstName = stringAdapter.fromJson(reader)
                }

                5 -> {
                    toPersonLastName = stringAdapter.fromJson(reader)
                }

                6 -> {
                    toStatus = statusAdapter.fromJson(reader)
                }

                7 -> {
                    toPlaceId = nullableIntAdapter.fromJson(reader)
                }

                8 -> {
                    val resultMakeSignable = booleanAdapter.fromJson(reader)
                    if (resultMakeSignable == null) {
                        // Both the property name and the JSON key are passed here, because for
                        // this field they differ.
                        missingProperty = NullPropertyErrors.addUnexpectedNull("isSignable", "makeSignable", reader, missingProperty)
                        isSignableProperty = 1
                    } else {
                        isSignable = resultMakeSignable
                    }
                }

                9 -> {
                    val resultItemCount = intAdapter.fromJson(reader)
                    if (resultItemCount == null) {
                        missingProperty = NullPropertyErrors.addUnexpectedNull("itemCount", "itemCount", reader, missingProperty)
                        itemCountProperty = 1
                    } else {
                        itemCount = resultItemCount
                    }
                }

                10 -> {
                    toStatusName = nullableIntAdapter.fromJson(reader)
                }

                11 -> {
                    status = statusAdapter.fromJson(reader)
                }

                12 -> {
                    val resultRequesterPersonId = intAdapter.fromJson(reader)
                    if (resultRequesterPersonId == null) {
                        // As with makeSignable, the property name requesterPersonId and the JSON
                        // key requesterUserPersonId differ, so both are given.
                        missingProperty = NullPropertyErrors.addUnexpectedNull("requesterPersonId", "requesterUserPersonId", reader, missingProperty)
                        requesterPersonIdProperty = 1
                    } else {
                        requesterPersonId = resultRequesterPersonId
                    }
                }

                13 -> {
                    signOffDueDate = creationDateAdapter.fromJson(reader)
                }

                14 -> {
                    // An empty array is a valid value and is stored as an empty list; only null
                    // counts as an error.
                    val resultInstances = listOfTransferInstanceAdapter.fromJson(reader)
                    if (resultInstances == null) {
                        missingProperty = NullPropertyErrors.addUnexpectedNull("instances", "instances", reader, missingProperty)
                        instancesProperty = 1
                    } else {
                        instances = resultInstances
                    }
                }
            }
        }
        // Consumes the closing brace; the required-field checks below run only after the whole
        // object has been read.
        reader.endObject()

        // A required field that is still null with its flag at 0 never appeared in the object, so
        // it is reported as missing. For example, a body with no transferId and with makeSignable
        // null gets a missing entry for transferId and a null entry for isSignable.
        if (transferId == null && transferIdProperty == 0) {
            missingProperty = MissingPropertyErrors.addMissing(
                "transferId",
                "transferId",
                reader,
                missingProperty
            )
        }
        if (isSignable == null && isSignableProperty == 0) {
            missingProperty = MissingPropertyErrors.addMissing(
                "isSignable",
                "makeSignable",
                reader,
                missingProperty
            )
        }
        if (itemCount == null && itemCountProperty == 0) {
            missingProperty = MissingPropertyErrors.addMissing(
                "itemCount",
                "itemCount",
                reader,
                missingProperty
            )
        }
        if (requesterPersonId == null && requesterPersonIdProperty == 0) {
            missingProperty = MissingPropertyErrors.addMissing(
                "requesterPersonId",
                "requesterUserPersonId",
                reader,
                missingProperty
            )
        }
        if (instances == null && instancesProperty == 0) {
            missingProperty = MissingPropertyErrors.addMissing(
                "instances",
                "instances",
                reader,
                missingProperty
            )
        }
        // All collected entries are thrown together, joined by newlines, as one JsonDataException,
        // so a caller sees every bad field from a single parse.
        if (missingProperty.isNotEmpty()) {
            throw missingProperty.joinToString(separator = "\n").let(::JsonDataException)
        }

        // The !! assertions cannot fail here: any required field that is null has added an entry
        // and caused the throw above, so reaching this line means all five were set.
        return TransferItemSignOffResponse(
            transferId = transferId!!,
            createdOn = createdOn,
            toDivisionId = toDivisionId,
            toPersonId = toPersonId,
            toPersonFirstName = toPersonFirstName,
            toPersonLastName = toPersonLastName,
            toStatus = toStatus,
            toPlaceId = toPlaceId,
            isSignable = isSignable!!,
            itemCount = itemCount!!,
            toStatusName = toStatusName,
            status = status,
            requesterPersonId = requesterPersonId!!,
            signOffDueDate = signOffDueDate,
            instances = instances!!
        )
    }

    /**
     * Writes the value as a JSON object under the JSON key names, so makeSignable and
     * requesterUserPersonId are emitted for isSignable and requesterPersonId and the output reads
     * back through fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: TransferItemSignOffResponse?,
    ) {
        // A null top-level value is refused; Moshi's nullSafe() wrapper is the way to write null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Optional fields are passed to their delegates even when null, so how a null appears in
        // the output is left to those delegates and to the writer's null handling.
        writer.beginObject()
        writer.name("transferId")
        intAdapter.toJson(writer, value_.transferId)
        writer.name("createdOn")
        creationDateAdapter.toJson(writer, value_.createdOn)
        writer.name("toDivisionId")
        nullableIntAdapter.toJson(writer, value_.toDivisionId)
        writer.name("toPersonId")
        nullableIntAdapter.toJson(writer, value_.toPersonId)
        writer.name("toPersonFirstName")
        stringAdapter.toJson(writer, value_.toPersonFirstName)
        writer.name("toPersonLastName")
        stringAdapter.toJson(writer, value_.toPersonLastName)
        writer.name("toStatus")
        statusAdapter.toJson(writer, value_.toStatus)
        writer.name("toPlaceId")
        nullableIntAdapter.toJson(writer, value_.toPlaceId)
        writer.name("makeSignable")
        booleanAdapter.toJson(writer, value_.isSignable)
        writer.name("itemCount")
        intAdapter.toJson(writer, value_.itemCount)
        writer.name("toStatusName")
        nullableIntAdapter.toJson(writer, value_.toStatusName)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("requesterUserPersonId")
        intAdapter.toJson(writer, value_.requesterPersonId)
        writer.name("signOffDueDate")
        creationDateAdapter.toJson(writer, value_.signOffDueDate)
        writer.name("instances")
        listOfTransferInstanceAdapter.toJson(writer, value_.instances)
        writer.endObject()
    }
}
