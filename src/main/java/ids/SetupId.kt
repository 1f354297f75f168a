package ids

/**
 *
 * Wraps the integer value of a setup ID.
 *
 */
@JvmInline
value class SetupId(val value: Int)
