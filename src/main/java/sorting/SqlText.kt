package sorting

/** [units2.SqlText], under the name that the person picker imports. */
typealias SqlText = units2.SqlText
