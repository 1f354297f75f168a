/*
 * Wraps an inflated battery layout and exposes the light bank's power-screen views: two output
 * switches and a slider, two battery status widgets, power texts, a timer panel, and a schedule
 * panel with seven checkboxes and a switch. No view is looked up at construction; each property
 * fetches its view on first read and keeps it.
 */
package databinding

import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.tools.legacy.control.view.BatteryStatusWidget
import onekey.base.ui.view.ExpansionPanel

/** View binding of layout battery, the light bank's power screen. Each view is looked up in the layout when first read. */
class BatteryBinding(private val rootView: View) : ViewBinding {
    /**
     * Returns a Kotlin lazy delegate. The first read runs findViewById on rootView and caches the
     * result, and later reads return the cached view. A missing id therefore throws a
     * NullPointerException at that first read, not when the binding is built. A failed read is
     * tried again on the next access, because lazy stores no value when its initializer throws.
     */
    private fun <T : View> view(id: Int) = lazy { rootView.findViewById<T>(id)!! }

    val titleText: TextView by view(R.id.titleText)
    val firstOutputSwitch: SwitchCompat by view(R.id.firstOutputSwitch)
    val secondOutputSwitch: SwitchCompat by view(R.id.secondOutputSwitch)
    val outputSeekBar: SeekBar by view(R.id.outputSeekBar)
    val batteryOneStatusWidget: BatteryStatusWidget by view(R.id.batteryOneStatusWidget)
    val batteryTwoStatusWidget: BatteryStatusWidget by view(R.id.batteryTwoStatusWidget)
    val powerStatusText: TextView by view(R.id.powerStatusText)
    val textViewPowerDescription: TextView by view(R.id.textViewPowerDescription)
    val epTimer: ExpansionPanel by view(R.id.epTimer)
    val timerStartText: TextView by view(R.id.timerStartText)
    val timerEndText: TextView by view(R.id.timerEndText)
    val timerSummaryText: TextView by view(R.id.timerSummaryText)
    val modeText: TextView by view(R.id.modeText)
    val expansionPanelSchedule: ExpansionPanel by view(R.id.expansionPanelSchedule)
    val scheduleOptionOne: CheckBox by view(R.id.scheduleOptionOne)
    val scheduleOptionTwo: CheckBox by view(R.id.scheduleOptionTwo)
    val scheduleOptionThree: CheckBox by view(R.id.scheduleOptionThree)
    val scheduleOptionFour: CheckBox by view(R.id.scheduleOptionFour)
    val scheduleOptionFive: CheckBox by view(R.id.scheduleOptionFive)
    val scheduleOptionSix: CheckBox by view(R.id.scheduleOptionSix)
    val scheduleOptionSeven: CheckBox by view(R.id.scheduleOptionSeven)
    val scheduleFirstText: TextView by view(R.id.scheduleFirstText)
    val scheduleSecondText: TextView by view(R.id.scheduleSecondText)
    val scheduleThirdText: TextView by view(R.id.scheduleThirdText)
    val scheduleSwitch: SwitchCompat by view(R.id.scheduleSwitch)

    override fun getRoot(): View = rootView
}
