package app.time

/**
 * Time source reading [System.nanoTime] relative to the moment this object was initialised.
 */
object MonotonicTimeSource : MarkSource {
    /**
     * Captured once, when the object is first initialised. Every reading is an offset from it.
     */
    @JvmField
    val startNanos = System.nanoTime()

    override fun markNow(): ValueTimeMark = ValueTimeMark(elapsedNanos())

    /**
     * This is a difference of nanoTime values, which stays correct even if nanoTime wraps.
     */
    @JvmStatic
    fun elapsedNanos(): Long = System.nanoTime() - startNanos
}
