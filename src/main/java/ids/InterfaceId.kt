package ids

/**
 *
 * Wraps the integer value of an interface ID.
 *
 */
@JvmInline
value class InterfaceId(val value: Int)
