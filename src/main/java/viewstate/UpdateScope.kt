package viewstate

/** The receiver of a list screen's own view update, which runs each time its view model gives a new view state. */
object UpdateScope
