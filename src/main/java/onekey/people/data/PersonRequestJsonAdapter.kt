/*
 * Converts PersonRequest to and from a JSON object by hand with Moshi's streaming reader and
 * writer. Names are matched through a prebuilt options table whose positions line up with the
 * branches in fromJson. Two shared delegate adapters read and write every String and Long value.
 * Reading leaves absent keys null and skips unknown ones, while writing emits all nine names in a
 * fixed order.
 */
package onekey.people.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonRequest>() {
    /**
     * Order matters here: selectName returns the position in this list, so firstName is 0 and
     * roleId is 8, and fromJson's branches depend on that numbering.
     */
    private val options = JsonReader.Options.of(
        "firstName", "lastName", "email", "phone", "imageUrl", "divisionId", "employeeId",
        "currentUserPassword", "roleId"
    )

    /**
     * One adapter serves all seven String fields; the name given is just the first field that uses
     * it.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "firstName")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "divisionId")

    override fun fromJson(reader: JsonReader): PersonRequest {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        var imageUrl: String? = null
        var divisionId: Long? = null
        var employeeId: String? = null
        var currentAdminPassword: String? = null
        var roleId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key divisionId returns 5 and is read as a Long; if a key repeats,
            // the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader)
                3 -> phone = stringAdapter.fromJson(reader)
                4 -> imageUrl = stringAdapter.fromJson(reader)
                5 -> divisionId = nullableLongAdapter.fromJson(reader)
                6 -> employeeId = stringAdapter.fromJson(reader)
                7 -> currentAdminPassword = stringAdapter.fromJson(reader)
                8 -> roleId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so the name has to be
                    // skipped before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonRequest(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phone = phone,
            imageUrl = imageUrl,
            divisionId = divisionId,
            employeeId = employeeId,
            currentAdminPassword = currentAdminPassword,
            roleId = roleId
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still handed to the delegates, so whether their keys appear in the
        // output is left to the delegate adapters and the writer's null handling.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("divisionId")
        nullableLongAdapter.toJson(writer, value.divisionId)
        writer.name("employeeId")
        stringAdapter.toJson(writer, value.employeeId)
        // The admin password goes out under currentUserPassword, the same key that index 7 reads
        // back.
        writer.name("currentUserPassword")
        stringAdapter.toJson(writer, value.currentAdminPassword)
        writer.name("roleId")
        nullableLongAdapter.toJson(writer, value.roleId)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PersonRequest").append(')')
    }
}
