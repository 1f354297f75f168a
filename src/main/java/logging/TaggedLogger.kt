package logging

/** The app's log under its own tag, under the names that the tool's setup screens use. */
typealias TaggedLogger = Logger2.Tagged

typealias LogSink = Logger2.Tagged

typealias TagLogger = Logger2.Tagged
