/*
 * Declares the feedback operations, each yielding a Result: an app review in suspending and
 * callback form, a product review, and general feedback for a product.
 */
package feedback

import actions.ActionLambdaHolder
import app.core.Result
import onekey.data.AppFeedbackRequest
import onekey.data.primitive.ProductId
import onekey.settings.feedback.data.FeedbackFullResponse
import onekey.settings.feedback.data.FeedbackRequest
import onekey.settings.feedback.data.FeedbackResponse
import onekey.settings.feedback.data.FeedbackReviewRequest

interface FeedbackRepository {
  suspend fun postAppReview(request : AppFeedbackRequest) : Result<Unit>
  /**
   * Not suspending: it returns at once and delivers the Result later through callback.
   */
  fun postAppReviewWithCallback(request : AppFeedbackRequest, callback : ActionLambdaHolder)

  suspend fun postProductReview(productId : ProductId, request : FeedbackReviewRequest) : Result<FeedbackFullResponse>

  suspend fun postFeedback(productId : ProductId, request : FeedbackRequest) : Result<FeedbackResponse>
}
