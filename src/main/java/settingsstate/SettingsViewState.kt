package settingsstate

/** The settings screen's state under the name that SettingsFragment imports. */
typealias SettingsViewState = viewstate.SettingsViewStateContract
