package finditem

/** The tool screens' shared timings. */
object VelreTraViewModel {
    /** How long the identify animation shows, in ms. */
    const val identifyDelay = 3000L
}
