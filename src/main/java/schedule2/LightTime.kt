package schedule2

/**
 * A light's time on (a day's entry of its schedule, or its session): when it turns on and off (seconds), how often it
 * alerts, and whether the entry repeats each week.
 */
data class LightTime(
    var onTime: Long = 0,
    var offTime: Long = 0,
    var alertInterval: Long = 0,
    var repeatWeekly: Boolean = false,
)
