package app.device.command

/** A tool's recalibration timer: the count at which it asks to be recalibrated (0: off) and its count so far. */
data class RecalibrationReading(val recalibrationValue: Int, val currentValue: Int)
