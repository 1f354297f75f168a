package analytics

/** The analytics logger, under the name that the person detail imports. */
typealias AnalyticsTracker = firebase.FirebaseLogger
