package onekey.people.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import onekey.data.moshi.DurationMoshiAdapter
import onekey.data.moshi.MoshiDateAdapter
import onekey.data.moshi.di.MoshiModule
import onekey.surveys.data.UserSegmentationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PeopleJsonTest {
    private val moshi: Moshi = MoshiModule.provideMoshi(emptySet(), MoshiDateAdapter(), DurationMoshiAdapter())

    private inline fun <reified T : Any> roundTrip(json: String, expected: T) {
        val adapter = moshi.adapter(T::class.java)
        assertEquals(expected, adapter.fromJson(json))
        assertEquals(json, adapter.toJson(expected))
    }

    @Test
    fun peopleModelsReadAndWriteTheirJson() {
        roundTrip(
            """{"personId":7,"personName":"Ada Lovelace","firstName":"Ada","lastName":"Lovelace","email":"ada@example.com","divisionId":2,"inviteStatus":1,"roleId":3,"isActive":true,"hasAccountUserId":false}""",
            PersonImpl(7, "Ada Lovelace", "Ada", "Lovelace", "ada@example.com", null, 2, null, null, null, null, null, 1, 3, null, null, true, false, null, null)
        )
        roundTrip("""{"userPersonId":7,"roleId":3,"revokeInvite":false}""", PersonInviteRequest(7, 3, false))
        roundTrip("""{"personId":7,"isActive":false}""", PersonStatusRequest(7, false))
        roundTrip("""{"firstName":"Ada","currentUserPassword":"pw","roleId":3}""", PersonRequest(firstName = "Ada", currentAdminPassword = "pw", roleId = 3))
        roundTrip(
            """{"completed":true,"timesSkipped":1,"primaryUsageType":"trade","usageGoalDeterTheft":false,"usageGoalCustomizeTools":true,"usageGoalOrganization":false,"usageGoalItemLocation":false,"usageGoalTeamCommunication":false,"usageGoalToolData":false,"usageGoalItemAssignment":false}""",
            UserSegmentationRequest(true, 1, "trade", usageGoalCustomizeTools = true)
        )
        assertEquals(
            PersonResponse(7, "Ada", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, true),
            moshi.adapter(PersonResponse::class.java).fromJson("""{"personId":7,"personName":"Ada","isMe":true}""")
        )
    }

    @Test
    fun requiredPersonFieldsThatAreNullOrMissingFailTogether() {
        val person = assertThrows(JsonDataException::class.java) {
            moshi.adapter(PersonImpl::class.java).fromJson("""{"personId":7,"personName":null}""")
        }
        assertEquals(
            listOf(
                "Non-null value 'name' (JSON name 'personName') was null at \$.personName",
                "Required value 'isActive' missing at \$",
                "Required value 'hasAccountUserId' missing at \$",
            ),
            person.message!!.lines().map { it.substringAfter("JsonDataException: ") }
        )
        val status = assertThrows(JsonDataException::class.java) {
            moshi.adapter(PersonStatusRequest::class.java).fromJson("""{"personId":7}""")
        }
        assertEquals("com.squareup.moshi.JsonDataException: Required value 'isActive' missing at \$", status.message)
        val survey = assertThrows(JsonDataException::class.java) {
            moshi.adapter(UserSegmentationRequest::class.java).fromJson("""{"completed":true,"timesSkipped":0}""")
        }
        assertEquals("Required value 'primaryUsageType' missing at \$", survey.message)
    }
}
