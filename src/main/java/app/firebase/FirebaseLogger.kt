package app.firebase

/** [firebase.FirebaseLogger] under the package that the transfer summary's view model factory imports. */
typealias FirebaseLogger = firebase.FirebaseLogger
