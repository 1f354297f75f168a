package units

/** The torque unit of a digital torque wrench's mode: its [value] in the mode, and its size in newton metres ([factor]). */
enum class TorqueUnit(val value: Int, val factor: Double) {
    NEWTON_METRES(0, 1.0),
    FOOT_POUNDS(1, 1.3558179483314004),
    INCH_POUNDS(2, 0.1129848290276167);

    companion object {
        fun fromValue(value: Int): TorqueUnit = values().first { it.value == value }
    }
}
