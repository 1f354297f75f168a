package onekey.settings.feedback.data

import com.squareup.moshi.Json

/** The body of FeedbackApi.postFeedback: feedback on one product, as the person wrote it. */
data class FeedbackRequest(
    @Json(name = "feedback") val feedback: String
)
