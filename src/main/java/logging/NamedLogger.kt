package logging

/** The app's log under its own tag, under the name that the firmware update's components use. */
typealias NamedLogger = Logger2.Tagged
