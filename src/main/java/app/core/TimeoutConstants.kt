/*
 * A two-minute timeout in milliseconds, exposed to Java as a plain static field.
 */
package app.core

object TimeoutConstants
{
    @JvmField
    val TIMEOUT_MS = 120_000L
}
