package app.core

/** A point in time as milliseconds since the epoch, as [Location] holds its time. */
data class Milliseconds(val value: Long)
