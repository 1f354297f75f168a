package app.analytics

/** The analytics logger, under the name that the item info's view model imports. */
typealias AnalyticsTracker = firebase.FirebaseLogger
