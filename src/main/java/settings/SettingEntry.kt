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
  }

  class DualSetting(
    first: SettingValue,
    second: SettingValue,
    val count: Int
  ) : SettingEntry {
    val first: SettingRef = first
    val second: SettingRef = second
  }
}
