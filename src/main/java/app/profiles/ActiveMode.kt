package app.profiles

/** The settings that a mode of the tool holds. */
typealias ActiveMode = settings.ModeSettings
