package app.util.log

/** The app's [logging.Logger2], under the name some callers import. */
typealias Logger2 = logging.Logger2
