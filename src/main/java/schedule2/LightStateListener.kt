package schedule2

import schedule.ScheduleItems

/**
 * Hears a light's state ([PrideTorState]): what its screen changes (brightness, power, bank, schedule, session) and
 * what its controls pick.
 */
interface LightStateListener {
    fun onBrightnessChanged(brightness: Int)

    fun onPowerChanged(level: Int, on: Boolean)

    fun onIndexSelected(index: Int)

    fun setPrideTor(bank: Int)

    fun writeScheduleItems(newScheduleItems: ScheduleItems<Int, LightTime?>)

    fun writeLightTimes(newSessionData: LightTime?)

    fun onScheduleItems(scheduleItems: ScheduleItems<Int, LightTime?>)

    fun onValueChanged(value: Int)

    fun onLevelsChanged(first: Int, second: Int)

    fun onDecimalValue(x: Double?)

    fun onLightTime(lightTime: LightTime?)

    fun onReset()

    fun onRefresh()
}
