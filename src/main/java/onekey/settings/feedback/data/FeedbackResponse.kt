package onekey.settings.feedback.data

/** What FeedbackApi.postFeedback answers. Nothing in the program reads a field of it. */
class FeedbackResponse
