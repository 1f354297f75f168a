package app.schedule

/**
 * A light's on/off schedule, as the MX command set writes it (`ToolCommands.writeLightSchedule`): its [brightness]
 * and [mode], from [timestamp] (seconds since the epoch) on [days], from [startMinutes] to [endMinutes] of the day,
 * and whether it is [enabled].
 */
class ScheduleSettings(
    val brightness: Int,
    val mode: Int,
    val timestamp: Int,
    val startMinutes: Int,
    val endMinutes: Int,
    val days: Set<java.time.DayOfWeek>,
    val enabled: Boolean,
)
