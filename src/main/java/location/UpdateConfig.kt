package location

/** The intervals of the location tracker's passive location updates. */
object UpdateConfig {
    const val INTERVAL_MS = 60_000L
    const val FASTEST_INTERVAL_MS = 10_000L
}
