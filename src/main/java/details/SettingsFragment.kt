package details

/** The settings screen under the name that the tool routes import. */
typealias SettingsFragment = onekey.settings.main.SettingsFragment
