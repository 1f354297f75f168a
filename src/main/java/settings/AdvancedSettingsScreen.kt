package settings

/** [AdvancedSettingsFragment] under the name that the connected tool's navigation imports. */
typealias AdvancedSettingsScreen = AdvancedSettingsFragment
