package onekey.settings.feedback.data

/** The body of FeedbackApi.postFeedback: feedback on one product. Nothing in the program reads a field of it. */
class FeedbackRequest
