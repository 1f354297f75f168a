package onekey.settings.feedback.data

/** What FeedbackApi.postProductReview answers. Nothing in the program reads a field of it. */
class FeedbackFullResponse
