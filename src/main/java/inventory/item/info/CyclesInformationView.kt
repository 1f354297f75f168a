/*
 * Builds the cycles section in code as a vertical layout whose first child is the tool usage row
 * and whose second is a nested vertical group holding the event label, the four count rows and the
 * last sync row. Each property keeps its value and pushes it to its child view in its setter, so
 * assigning a property is what changes the screen, and reading it gives back the last value
 * assigned.
 */
package inventory.item.info

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import viewext.setVisible

/**
 * The item info's cycles section (layout item_info's svCyclesInformation): the tool usage row, the counted
 * event's label and counts (until the next service, in total, at full pressure, since the last service) and the
 * last sync. Each field shows what it is given and hides when it isn't visible.
 */
class CyclesInformationView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Rows are added to this layout as they are created, so the order of the initializers below is
     * the order on screen, with the tool usage row first.
     */
    private fun row() = TextView(context).also { addView(it) }

    private val toolUsage = row()
    /**
     * Hiding this group through cyclesInfoVisible hides every info row at once, whatever their own
     * visibility.
     */
    private val cyclesInfo = LinearLayout(context).apply { orientation = VERTICAL }.also { addView(it) }
    /**
     * Adds to cyclesInfo, so it can only be called by initializers that run after cyclesInfo is
     * set.
     */
    private fun infoRow() = TextView(context).also { cyclesInfo.addView(it) }
    private val eventLabelView = infoRow()
    private val untilNextService = infoRow()
    private val total = infoRow()
    private val fullPressure = infoRow()
    private val sinceLastService = infoRow()
    private val lastSyncView = infoRow()

    /**
     * Runs after the rows above are added; orientation only matters at layout, which comes later.
     */
    init {
        orientation = VERTICAL
    }

    /**
     * A disabled row still shows, but Android doesn't call its click listener.
     */
    var usageHistoryEnabled: Boolean = true
        set(value) { field = value; toolUsage.isEnabled = value }
    var usageHistoryVisible: Boolean = true
        set(value) { field = value; toolUsage.setVisible(value) }
    /**
     * Zero keeps the current text colour; any other value is resolved as a colour resource and
     * throws if it isn't one.
     */
    var usageHistoryTextColorResId: Int = 0
        set(value) { field = value; if (value != 0) toolUsage.setTextColor(ContextCompat.getColor(context, value)) }
    var cyclesInfoVisible: Boolean = true
        set(value) { field = value; cyclesInfo.setVisible(value) }
    var eventLabel: String = ""
        set(value) { field = value; eventLabelView.text = value }
    var cyclesUntilNextServiceVisible: Boolean = true
        set(value) { field = value; untilNextService.setVisible(value) }
    var cyclesUntilNextService: String = ""
        set(value) { field = value; untilNextService.text = value }
    var totalCycles: String = ""
        set(value) { field = value; total.text = value }
    var fullPressureCyclesVisible: Boolean = true
        set(value) { field = value; fullPressure.setVisible(value) }
    var totalFullPressureCycles: String = ""
        set(value) { field = value; fullPressure.text = value }
    var cyclesSinceLastServiceVisible: Boolean = true
        set(value) { field = value; sinceLastService.setVisible(value) }
    var cyclesSinceLastService: String = ""
        set(value) { field = value; sinceLastService.text = value }
    var lastSyncDateVisible: Boolean = true
        set(value) { field = value; lastSyncView.setVisible(value) }
    var lastSync: String = ""
        set(value) { field = value; lastSyncView.text = value }

    /**
     * Only the tool usage row gets the listener; ToolUsageClickListener is one such listener.
     */
    fun setOnToolUsageClickListener(listener: OnClickListener) = toolUsage.setOnClickListener(listener)
}
