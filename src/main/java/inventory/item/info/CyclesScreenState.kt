package inventory.item.info

/** The item info's cycles section: hidden, or the tool's cycle counts and its last sync. */
sealed class CyclesScreenState {
    object Hidden : CyclesScreenState()

    class Visible(
        val cyclesInformation: CyclesInformation,
        val usageHistoryVisible: Boolean,
        val cyclesUntilNextService: String,
        val totalCycles: String,
        val totalFullPressureCycles: String,
        val cyclesSinceLastService: String,
        val lastSync: String,
    ) : CyclesScreenState()
}

/** Which of the cycle fields a tool has, and the label (a string resource) of its counted event. */
class CyclesInformation(
    val usageHistoryEnabled: Boolean,
    val usageHistoryTextColorResId: Int,
    val someCyclesInformationVisible: Boolean,
    val eventLabel: Int,
    val untilNextServiceVisible: Boolean,
    val completeCyclesVisible: Boolean,
    val sinceLastServiceVisible: Boolean,
)
