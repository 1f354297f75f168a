package logging

/** The analytics logger, under the name that these callers import. */
typealias FirebaseLogger = firebase.FirebaseLogger
