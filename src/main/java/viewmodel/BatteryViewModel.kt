package viewmodel

import androidx.lifecycle.ViewModel
import schedule2.PrideTorState

/** The battery info screen's view model: the light's [state], whose level the screen's bar sets. */
class BatteryViewModel(val state: PrideTorState) : ViewModel() {

    /** What the battery info screen shows: its title, switch and level, and the type and status of each battery. */
    data class BatteryState(
        val title: String?,
        val enabled: Boolean,
        val progress: Int?,
        val subtitle: String?,
        val primaryBatteryStatus: Int,
        val primaryVoltageStatus: Int,
        val primaryTypeText: String?,
        val secondaryBatteryStatus: Int,
        val secondaryVoltageStatus: Int,
        val secondaryTypeText: String?,
    )
}
