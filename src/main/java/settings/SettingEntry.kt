package settings

import settingactions.SettingAction
import settingvalues.SettingRef
import settingvalues.SettingValue

/**
 * A single setting entry.
 */
sealed interface SettingEntry {

  class TimedSetting(
    first: SettingValue,
    val second: SettingAction,
    val toolAddress: app.core.BinaryData,
    val metadata: IntRange,
    /** The value that the setting takes when it is turned on. */
    val defaultValue: Int,
  ) : SettingEntry {
    /**
     * The SettingValue argument is kept under the SettingRef type, so SettingValue must be
     * assignable to SettingRef.
     */
    val first: SettingRef = first
    /**
     * Fixed at 5000 for every instance; the constructor cannot change it.
     */
    val timeoutMs: Int = 5000

    /** Where the tool keeps the setting's count and its limit: its object and [first]'s tag. */
    val firstSetting: SettingId get() = SettingId(toolAddress, first.tag)
  }

  class DualSetting(
    first: SettingValue,
    second: SettingValue,
    val count: Int
  ) : SettingEntry {
    val first: SettingRef = first
    val second: SettingRef = second

    /** Where the tool keeps [second]'s value: its own object, under [second]'s tag. */
    val secondSetting: SettingId get() = SettingId(app.device.request.devices.ToolCommandRegistry.ConstantValues.defaultValue(), second.tag)
  }
}
