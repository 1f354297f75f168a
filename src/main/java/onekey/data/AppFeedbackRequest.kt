package onekey.data

/** The body of FeedbackApi.postAppReview: the app's feedback. Nothing in the program reads a field of it. */
class AppFeedbackRequest
