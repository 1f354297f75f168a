/*
 * Request body for the user-segmentation survey, mapped to JSON by Moshi. completed, timesSkipped
 * and primaryUsageType are required. The seven usage-goal flags default to false when omitted.
 */
package onekey.surveys.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up the companion class
 * UserSegmentationRequestJsonAdapter to serialize this type.
 */
@JsonClass(generateAdapter = true)
data class UserSegmentationRequest(
    @Json(name = "completed") val completed: Boolean,
    @Json(name = "timesSkipped") val timesSkipped: Int,
    @Json(name = "primaryUsageType") val primaryUsageType: String,
    @Json(name = "usageGoalDeterTheft") val usageGoalDeterTheft: Boolean = false,
    @Json(name = "usageGoalCustomizeTools") val usageGoalCustomizeTools: Boolean = false,
    @Json(name = "usageGoalOrganization") val usageGoalOrganization: Boolean = false,
    @Json(name = "usageGoalItemLocation") val usageGoalItemLocation: Boolean = false,
    @Json(name = "usageGoalTeamCommunication") val usageGoalTeamCommunication: Boolean = false,
    @Json(name = "usageGoalToolData") val usageGoalToolData: Boolean = false,
    @Json(name = "usageGoalItemAssignment") val usageGoalItemAssignment: Boolean = false,
)
