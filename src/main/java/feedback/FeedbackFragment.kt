package feedback

/** The feedback screen, under the name that the click dispatcher app.ui.listeners.ItemClickHandler imports. */
typealias FeedbackFragment = feedbackscreen.FeedbackFragment
