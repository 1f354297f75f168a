package urls

/** An image address to load, or null when there is none (a blank one included). */
fun String?.prepareUrl(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

/** [prepareUrl] under the name that the transfer's item search calls. */
fun String.normalizeUrl(): String? = prepareUrl()
