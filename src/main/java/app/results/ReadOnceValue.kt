package app.results

/**
 * This is a placeholder which wraps data contained in the result map.
 */
class ReadOnceValue<T>(val value: T) {

    /**
     * indicates whether the value is still unread
     */
    var unread: Boolean = true

    /**
     * Shows only the wrapped value, not the unread flag.
     */
    override fun toString(): String = "${ReadOnceValue::class.simpleName}(readOnceValue = $value)"
}
