package analytics

/** The app's analytics ([firebase.FirebaseLogger]), under the name that the find-item screen imports. */
typealias AnalyticsLogger = firebase.FirebaseLogger
