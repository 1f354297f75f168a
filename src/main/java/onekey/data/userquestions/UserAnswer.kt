/*
 * Holds one user's answer to a question as five JSON string fields, each required and non-null.
 */
package onekey.data.userquestions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAnswer(
    @Json(name = "id") val id: String,
    @Json(name = "questionId") val questionId: String,
    @Json(name = "answer") val answer: String,
    @Json(name = "additionalComments") val additionalComments: String,
    @Json(name = "userId") val userId: String
)
