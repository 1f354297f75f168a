/*
 * Reads and writes PersonResponse as a JSON object with Moshi's streaming API, keeping one local
 * per property while the object is scanned and building the data class once the closing brace is
 * consumed. Five shared delegate adapters, one per value type, handle all twenty-one fields. An
 * options table whose positions match the when branches maps names to fields. Unknown keys are
 * skipped and missing ones stay null. toJson writes every key in the table's order, using the JSON
 * names rather than the Kotlin property names.
 */
package onekey.people.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class PersonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonResponse>() {
    /**
     * Indices run from 0 for personId to 20 for isMe; inserting a name shifts every later index,
     * so the when branches must be renumbered along with it.
     */
    private val options = JsonReader.Options.of(
        "personId", "personName", "isDeleted", "firstName", "lastName", "email", "phone",
        "divisionId", "imageUrl", "createdOn", "employeeId", "invitationExpires",
        "inviteStatusChanged", "inviteStatus", "roleId", "lastUsedApp", "locationServicesEnabled",
        "isActive", "hasAccountUserId", "originalRoleId", "isMe"
    )

    /**
     * Used for personId, divisionId, roleId and originalRoleId, not only the id it is labelled
     * with.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Used for the seven text fields, from personName through employeeId.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * Covers the five flags isDeleted, locationServicesEnabled, isActive, hasAccountUserId and
     * isMe.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isDeleted")

    /**
     * Serves createdOn, invitationExpires, inviteStatusChanged and lastUsedApp; Moshi has no
     * built-in java.util.Date adapter, so building this one fails unless the Moshi instance has
     * one registered.
     */
    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "createdOn")

    /**
     * Only inviteStatus is an Int, kept as the plain number found in the JSON.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "inviteStatus")

    override fun fromJson(reader: JsonReader): PersonResponse {
        // Locals start null so any key absent from the input yields a null property.
        var personId: Long? = null
        var personName: String? = null
        var isDeleted: Boolean? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        var divisionId: Long? = null
        var imageUrl: String? = null
        var createdOn: Date? = null
        var employeeId: String? = null
        var invitationExpires: Date? = null
        var inviteStatusChanged: Date? = null
        var inviteStatus: Int? = null
        var roleId: Long? = null
        var lastUsedApp: Date? = null
        var locationServicesEnabled: Boolean? = null
        var isActive: Boolean? = null
        var hasAccountUserId: Boolean? = null
        var originalRoleId: Long? = null
        var isCurrentAccount: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for input with personId 42 and isMe true, branch 0 stores 42 and branch 20
            // stores true; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> personId = nullableLongAdapter.fromJson(reader)
                1 -> personName = nullableStringAdapter.fromJson(reader)
                2 -> isDeleted = nullableBooleanAdapter.fromJson(reader)
                3 -> firstName = nullableStringAdapter.fromJson(reader)
                4 -> lastName = nullableStringAdapter.fromJson(reader)
                5 -> email = nullableStringAdapter.fromJson(reader)
                6 -> phone = nullableStringAdapter.fromJson(reader)
                7 -> divisionId = nullableLongAdapter.fromJson(reader)
                8 -> imageUrl = nullableStringAdapter.fromJson(reader)
                9 -> createdOn = nullableDateAdapter.fromJson(reader)
                10 -> employeeId = nullableStringAdapter.fromJson(reader)
                11 -> invitationExpires = nullableDateAdapter.fromJson(reader)
                12 -> inviteStatusChanged = nullableDateAdapter.fromJson(reader)
                // Moshi's integer reading rejects a fractional value such as 1.5 here rather than
                // truncating it.
                13 -> inviteStatus = nullableIntAdapter.fromJson(reader)
                14 -> roleId = nullableLongAdapter.fromJson(reader)
                15 -> lastUsedApp = nullableDateAdapter.fromJson(reader)
                16 -> locationServicesEnabled = nullableBooleanAdapter.fromJson(reader)
                17 -> isActive = nullableBooleanAdapter.fromJson(reader)
                18 -> hasAccountUserId = nullableBooleanAdapter.fromJson(reader)
                19 -> originalRoleId = nullableLongAdapter.fromJson(reader)
                20 -> isCurrentAccount = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is still pending after selectName, hence skipName before
                    // skipValue discards the value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed before returning so the reader sits past this object
        // for any enclosing parse.
        reader.endObject()
        // Properties with JSON renames are filled from locals named after the JSON keys, such as
        // personId into id.
        return PersonResponse(
            id = personId,
            name = personName,
            isDeleted = isDeleted,
            firstName = firstName,
            lastName = lastName,
            email = email,
            phone = phone,
            divisionId = divisionId,
            imageUrl = imageUrl,
            createdOn = createdOn,
            employeeId = employeeId,
            invitationExpires = invitationExpires,
            inviteStatusChanged = inviteStatusChanged,
            inviteStatus = inviteStatus,
            roleId = roleId,
            lastUsedApp = lastUsedApp,
            locationServicesEnabled = locationServicesEnabled,
            isActive = isActive,
            hasAccountUserId = hasAccountUserId,
            originalRoleId = originalRoleId,
            isCurrentAccount = isCurrentAccount
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still go to the delegates, so whether their keys appear in the output
        // depends on the delegate adapters and the writer's null handling.
        writer.beginObject()
        writer.name("personId")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("personName")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("isDeleted")
        nullableBooleanAdapter.toJson(writer, value.isDeleted)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("divisionId")
        nullableLongAdapter.toJson(writer, value.divisionId)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value.createdOn)
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, value.employeeId)
        writer.name("invitationExpires")
        nullableDateAdapter.toJson(writer, value.invitationExpires)
        writer.name("inviteStatusChanged")
        nullableDateAdapter.toJson(writer, value.inviteStatusChanged)
        writer.name("inviteStatus")
        nullableIntAdapter.toJson(writer, value.inviteStatus)
        writer.name("roleId")
        nullableLongAdapter.toJson(writer, value.roleId)
        writer.name("lastUsedApp")
        nullableDateAdapter.toJson(writer, value.lastUsedApp)
        writer.name("locationServicesEnabled")
        nullableBooleanAdapter.toJson(writer, value.locationServicesEnabled)
        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, value.isActive)
        writer.name("hasAccountUserId")
        nullableBooleanAdapter.toJson(writer, value.hasAccountUserId)
        writer.name("originalRoleId")
        nullableLongAdapter.toJson(writer, value.originalRoleId)
        // isCurrentAccount goes back out under isMe, so reading this output again fills
        // isCurrentAccount.
        writer.name("isMe")
        nullableBooleanAdapter.toJson(writer, value.isCurrentAccount)
        writer.endObject()
    }

    /**
     * Names the adapter in debugging output; 40 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PersonResponse").append(')')
    }
}
