/*
 * Passes each feedback call straight to FeedbackApi without changing the request or the Result.
 * Only the callback variant differs: it starts the request on the injected scope and hands the
 * Result to the callback when the request completes.
 */
package feedback

import actions.ActionLambdaHolder
import app.core.Result
import kotlinx.coroutines.launch
import onekey.data.AppFeedbackRequest
import onekey.data.primitive.ProductId
import onekey.settings.feedback.data.FeedbackFullResponse
import onekey.settings.feedback.data.FeedbackRequest
import onekey.settings.feedback.data.FeedbackResponse
import onekey.settings.feedback.data.FeedbackReviewRequest
import scopes.ToolCoroutineScope

class FeedbackRepositoryImpl(val service : FeedbackApi, val coroutineScope : ToolCoroutineScope) : FeedbackRepository {
  override suspend fun postAppReview(request: AppFeedbackRequest): Result<Unit> {
    return service.postAppReview(request)
  }

  override fun postAppReviewWithCallback(request: AppFeedbackRequest, callback : ActionLambdaHolder) {
    // The request runs in a coroutine of coroutineScope, and callback is called from that
    // coroutine with whatever Result comes back, success or failure.
    coroutineScope.launch {
      val result = service.postAppReview(request)
      callback(result)
    }
  }

  override suspend fun postProductReview(productId: ProductId, request : FeedbackReviewRequest): Result<FeedbackFullResponse> {
    return service.postProductReview(productId, request)
  }

  override suspend fun postFeedback(productId : ProductId, request : FeedbackRequest) : Result<FeedbackResponse> {
    return service.postFeedback(productId, request)
  }


}
