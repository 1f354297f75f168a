package battery

/** The light bank's power screen. */
object BatteryScreen {

    /**
     * What the power screen shows: its title, its two outputs and their level, each battery's status and voltage,
     * the power connection, the timer panel (its mode and times) and the schedule panel (its seven options and texts).
     */
    data class State(
        val title: String?,
        val firstOutputOn: Boolean,
        val secondOutputOn: Boolean,
        val outputLevel: Int,
        val batteryOneStatus: Int,
        val batteryOneVoltage: Int,
        val batteryTwoStatus: Int,
        val batteryTwoVoltage: Int,
        val connected: Boolean,
        val timerExpanded: Boolean,
        val timerLabel: String?,
        val timerMode: Int,
        val timerStartText: String?,
        val timerEndText: String?,
        val timerSummaryText: String?,
        val scheduleExpanded: Boolean,
        val scheduleLabel: String?,
        val scheduleEnabled: Boolean,
        val scheduleOptionOneSelected: Boolean,
        val scheduleOptionTwoSelected: Boolean,
        val scheduleOptionThreeSelected: Boolean,
        val scheduleOptionFourSelected: Boolean,
        val scheduleOptionFiveSelected: Boolean,
        val scheduleOptionSixSelected: Boolean,
        val scheduleOptionSevenSelected: Boolean,
        val scheduleFirstText: String?,
        val scheduleSecondText: String?,
        val scheduleThirdText: String?,
    )
}
