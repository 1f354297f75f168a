package logging

/** The app's log, under the name that the place location's fragment writes to. */
typealias AppLog = Logger2
