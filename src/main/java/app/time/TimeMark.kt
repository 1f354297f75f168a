/*
 * A point in time that reports the time elapsed since it and whether it has been reached.
 */
package app.time

interface TimeMark {
    fun elapsedNow(): Duration

    fun hasPassedNow(): Boolean
}
