package toolsettings

/** A setup's max speed: its settings give the range that the speed may take. */
interface MaxSpeedSetting {
    fun settings(): MaxSpeedSettings
}

interface MaxSpeedSettings {
    fun speedRange(): SpeedRange
}

data class SpeedRange(val minValue: Int, val maxValue: Int)

/** A setup's auto stop: the index of its default choice, null for none. */
interface AutoStopSetting {
    fun defaultIndex(): Int?
}
