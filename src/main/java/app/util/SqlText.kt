package app.util

/** [units2.SqlText], under the name that the place picker imports. */
typealias SqlText = units2.SqlText
