package app.util.text

import units2.SqlText

/** [SqlText.compare] as the extension that a category's row orders its name by. */
fun String.compare(other: String): Int = SqlText.compare(this, other)
