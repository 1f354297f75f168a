package onekey.settings.feedback.data

/** The body of FeedbackApi.postProductReview: a review of one product. Nothing in the program reads a field of it. */
class FeedbackReviewRequest
