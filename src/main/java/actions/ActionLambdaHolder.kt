package actions

import app.core.Result

/** What FeedbackRepository.postAppReviewWithCallback hands the post's Result to, once it is back. */
typealias ActionLambdaHolder = (Result<Unit>) -> Unit
