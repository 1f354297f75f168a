/*
 * Carries a user's mode, setup and permutation identifiers with an event type, an online flag and
 * a features string, serialized by Moshi's generated adapter with the keys named in each @Json
 * annotation.
 */
package onekey.tools.moded.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.data.primitive.Mpbid
import java.util.Date

/**
 * The createdOn property is read and written under the JSON key createOn, not createdOn.
 */
@JsonClass(generateAdapter = true)
class LorvoVelSummaryRequest(

        @Json(name = "userId")
        val userId: String,

        @Json(name = "mpbid")
        val mpbid: Mpbid,

        @Json(name = "eventType")
        val eventType: Int,

        @Json(name = "isOnline")
        val isOnline: Boolean,

        @Json(name = "createOn")
        val createdOn: Date,

        @Json(name = "modeNumber")
        val modeNumber: Int,

        @Json(name = "modeId")
        val modeId: Int,

        @Json(name = "setupId")
        val setupId: Int,

        @Json(name = "permutationId")
        val permutationId: Int,

        @Json(name = "features")
        val features: String)
