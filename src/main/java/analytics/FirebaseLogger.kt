package analytics

/** The screen tracker under the name that the settings view model imports. */
typealias FirebaseLogger = firebase.FirebaseLogger
