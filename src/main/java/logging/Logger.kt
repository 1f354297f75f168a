package logging

/** The app's log under the name that these callers use. */
typealias Logger = Logger2
