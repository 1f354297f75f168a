/*
 * Declares the feedback network calls, each tied by an o_2 annotation to a path, with its body
 * parameter marked a_2. The two product paths contain a {productId} placeholder, and their
 * ProductId parameter carries s_2 with that same name.
 */
package feedback

import app.core.Result
import onekey.data.AppFeedbackRequest
import onekey.data.primitive.ProductId
import onekey.settings.feedback.data.FeedbackFullResponse
import onekey.settings.feedback.data.FeedbackRequest
import onekey.settings.feedback.data.FeedbackResponse
import onekey.settings.feedback.data.FeedbackReviewRequest
import tu.a_2
import tu.o_2
import tu.s_2

interface FeedbackApi {
  @o_2("/feedback/app/review")
  suspend fun postAppReview(@a_2 request : AppFeedbackRequest) : Result<Unit>

  @o_2("/feedback/{productId}/review")
  suspend fun postProductReview(@s_2("productId") productId : ProductId, @a_2 requestBody : FeedbackReviewRequest) : Result<FeedbackFullResponse>

  @o_2("/feedback/{productId}")
  suspend fun postFeedback(@s_2("productId") productId : ProductId, @a_2 request : FeedbackRequest) : Result<FeedbackResponse>
}
