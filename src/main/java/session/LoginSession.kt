package session

/** The signed-in user's stored settings, under the name that the person detail imports. */
typealias LoginSession = app.settings2.SettingsStore
