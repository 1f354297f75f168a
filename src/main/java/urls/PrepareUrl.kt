package urls

/** An image address to load, or null when there is none (a blank one included). */
fun String?.prepareUrl(): String? = this?.trim()?.takeIf { it.isNotEmpty() }
