package app.time

/** Kotlin's durations, under the names that the time marks use. */
typealias Duration = kotlin.time.Duration

typealias DurationUnit = kotlin.time.DurationUnit

/** A time mark that can be compared with, and subtracted from, a mark of the same source. */
interface ComparableTimeMark : TimeMark, Comparable<ComparableTimeMark>
