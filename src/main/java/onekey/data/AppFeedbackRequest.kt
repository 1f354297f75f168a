package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The body of FeedbackApi.postAppReview: the app's feedback, as the person wrote it. */
@JsonClass(generateAdapter = true)
data class AppFeedbackRequest(
    @Json(name = "feedback") val feedback: String
)
