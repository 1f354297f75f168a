/*
 * Checks the app's Moshi adapters for the models its jobs send and read. Each model is read from a
 * JSON string and written back to the same string. Optional fields accept null or a missing key,
 * and an unknown key is skipped. Required fields that are null or missing all fail together in one
 * JsonDataException. Every case uses the Moshi instance from the application's component, so the
 * adapters tested are the ones the app registers.
 */
package onekey.data

import com.ralvalia.onekey.core.CoreApplication
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import onekey.data.servicerecordupload.ServiceRecordUploadResponse
import onekey.data.userquestions.UserAnswer
import onekey.divisions.data.DivisionResponse
import onekey.inventory.notes.data.core.InventoryItemNoteRequest
import onekey.people.data.PersonImpl
import onekey.people.data.PersonInviteRequest
import onekey.people.data.PersonRequest
import onekey.people.data.PersonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The JSON adapters of the models that the app's jobs send and read, in the app's own Moshi. */
@RunWith(RobolectricTestRunner::class)
class JsonAdaptersTest {
    /** The app's own Moshi, as its object graph builds it at the start. */
    private val moshi: Moshi = CoreApplication.instance.appComponent.moshi

    /**
     * Reads json into T and compares the result with expected, then writes expected and compares
     * the output with json character for character. Key order, spacing and left-out keys therefore
     * all count: a null property written as "null" would fail the second check. The reified T lets
     * the adapter be looked up by class without a class argument.
     */
    private inline fun <reified T : Any> roundTrip(json: String, expected: T) {
        val adapter = moshi.adapter(T::class.java)
        assertEquals(expected, adapter.fromJson(json))
        assertEquals(json, adapter.toJson(expected))
    }

    @Test
    fun eachAdapterReadsItsModelAndWritesItBack() {
        roundTrip(
            """{"email":true,"app":false,"additionalEmails":"boss@example.com","geofenceSummaryEmail":false}""",
            UserSettingsResponse(true, false, "boss@example.com", false)
        )
        roundTrip(
            """{"email":true,"app":false,"additionalEmails":"a@example.com","geofenceSummaryEmail":true}""",
            NotificationSettingsRequest(true, false, "a@example.com", true)
        )
        // The last constructor argument is null and has no key in the JSON, so writing this model
        // leaves null properties out rather than emitting them.
        roundTrip(
            """{"id":5,"resourceUrl":"https://files.example/5.pdf","resourceTitle":"Invoice","resourceDocType":1,"serviceRecordId":9,"createdOn":"2024-01-02"}""",
            ServiceRecordUploadResponse(5, "https://files.example/5.pdf", "Invoice", 1, 9, "2024-01-02", null)
        )
        roundTrip(
            """{"id":"a1","questionId":"q1","answer":"Yes","additionalComments":"","userId":"u1"}""",
            UserAnswer("a1", "q1", "Yes", "", "u1")
        )
        roundTrip("""{"divisionId":5,"isDeleted":false,"divisionName":"North"}""", DivisionResponse(5, false, "North"))
        roundTrip("""{"text":"Blade changed","userItemId":42}""", InventoryItemNoteRequest("Blade changed", 42))
        // None of PersonImpl's null arguments has a key, and its name property is read from and
        // written to the JSON key personName, as the error message in the last test shows.
        roundTrip(
            """{"personId":7,"personName":"Ada Lovelace","firstName":"Ada","lastName":"Lovelace","email":"ada@example.com","divisionId":2,"inviteStatus":1,"roleId":3,"isActive":true,"hasAccountUserId":false}""",
            PersonImpl(7, "Ada Lovelace", "Ada", "Lovelace", "ada@example.com", null, 2, null, null, null, null, null, 1, 3, null, null, true, false, null, null)
        )
        roundTrip("""{"userPersonId":7,"roleId":3,"revokeInvite":false}""", PersonInviteRequest(7, 3, false))
        // The property currentAdminPassword is written under the JSON key currentUserPassword, and
        // the properties not passed here add no keys.
        roundTrip("""{"firstName":"Ada","currentUserPassword":"pw","roleId":3}""", PersonRequest(firstName = "Ada", currentAdminPassword = "pw", roleId = 3))
        // PersonResponse is only read here, not written back. Every key absent from the JSON comes
        // out null, and isMe gives the final true.
        assertEquals(
            PersonResponse(7, "Ada", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, true),
            moshi.adapter(PersonResponse::class.java).fromJson("""{"personId":7,"personName":"Ada","isMe":true}""")
        )
    }

    @Test
    fun optionalFieldsMayBeNullOrMissing() {
        val adapter = moshi.adapter(NotificationSettingsRequest::class.java)
        // email and additionalEmails given as null stay null, and the missing geofenceSummaryEmail
        // comes out false. The unknown key with an array value is skipped rather than failing the
        // read.
        assertEquals(
            NotificationSettingsRequest(null, true, null, false),
            adapter.fromJson("""{"email":null,"app":true,"additionalEmails":null,"unknown":[1]}""")
        )
    }

    @Test
    fun requiredFieldsThatAreNullOrMissingFailTogether() {
        // Two non-null fields are given as null and two required ones are absent, so the read
        // fails once for all four problems rather than at the first one.
        val answer = assertThrows(JsonDataException::class.java) {
            moshi.adapter(UserAnswer::class.java).fromJson("""{"id":null,"questionId":"q1","answer":null}""")
        }
        // The message lists the null values first, in the order the JSON gives them, then the
        // missing required values, joined with newlines.
        assertEquals(
            listOf(
                "Non-null value 'id' was null at \$.id",
                "Non-null value 'answer' was null at \$.answer",
                "Required value 'additionalComments' missing at \$",
                "Required value 'userId' missing at \$",
            ).joinToString("\n"),
            answer.message
        )
        // The adapters that gather their exceptions give each on its own line.
        val person = assertThrows(JsonDataException::class.java) {
            moshi.adapter(PersonImpl::class.java).fromJson("""{"personId":7,"personName":null}""")
        }
        // Each line is compared after the marker "JsonDataException: ". substringAfter drops
        // everything up to the marker and leaves a line without it whole, so the check holds
        // whatever text comes before each message.
        assertEquals(
            listOf(
                "Non-null value 'name' (JSON name 'personName') was null at \$.personName",
                "Required value 'isActive' missing at \$",
                "Required value 'hasAccountUserId' missing at \$",
            ),
            person.message!!.lines().map { it.substringAfter("JsonDataException: ") }
        )
    }
}
