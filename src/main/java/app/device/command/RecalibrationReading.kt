package app.device.command

/** A tool's recalibration timer: the count at which it asks to be recalibrated (0: off) and its count so far. */
data class RecalibrationReading(val recalibrationValue: Int, val currentValue: Int) {
    companion object {
        /** The timer off: no limit and no count. */
        val DISABLED = RecalibrationReading(0, 0)
    }
}
