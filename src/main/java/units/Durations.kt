package units

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds as durationOfMilliseconds

/** This many milliseconds. */
val Int.milliseconds: Duration get() = durationOfMilliseconds
