package app.util.text

import units2.SqlText

/** Orders names as the other searchable rows do ([SqlText.compare]). */
fun String.compare(other: String): Int = SqlText.compare(this, other)
