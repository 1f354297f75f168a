package text

/** An item's description as the multi-item add shows it for a claimed tool: the text, or empty when it has none. */
fun parseToolId(value: String?): String = value.orEmpty()
