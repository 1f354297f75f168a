package profile

import app.device.request.devices.ToolCommandRegistry
import settings.SettingEntry

/** The data of a Gen4 mid-torque impact wrench, the bound of `Gen4Mtiw`'s type argument. */
interface MtiwProfile : ImpactProfile, tooldata.ImpactWrenchToolData

/**
 * A Gen4 mid-torque impact wrench's data, as `Gen4MtiwImpl` takes it; its advanced settings are its torque
 * recalibration timer: a limit of 50 to 5000 applications, 500 when it is turned on.
 */
interface MtiwData : MtiwProfile, settings.AdvancedSettingsGroup {
    override val advancedSettings: List<SettingEntry>
        get() = listOf(
            SettingEntry.TimedSetting(
                object : settingvalues.SettingValue {
                    override val tag = ToolCommandRegistry.ReadValues.recalibrationState.value
                },
                object : settingactions.SettingAction {},
                ToolCommandRegistry.ConstantValues.recalibrationTimer.value,
                50..5000,
                500,
            ),
        )
}
