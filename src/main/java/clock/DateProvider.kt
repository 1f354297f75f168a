package clock

/** The clock that the app reads the current time from, under the name that some callers import. */
typealias DateProvider = yi.DateProvider
