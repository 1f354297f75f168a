package Lc

/** The analytics logger, under the name that the inventory filter's view model imports. */
typealias FirebaseLogger = firebase.FirebaseLogger
