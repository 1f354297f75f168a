/*
 * Produces a ValueTimeMark for the moment markNow is called.
 */
package app.time

interface MarkSource {
    fun markNow(): ValueTimeMark
}
