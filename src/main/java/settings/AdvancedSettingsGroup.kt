package settings

/**
 * A settings category that exposes its [SettingEntry] values through [advancedSettings].
 */
interface AdvancedSettingsGroup : SettingsBase {
    val advancedSettings: List<SettingEntry>
}
