package tool

/** The data that a connected tool is made with ([settings.SettingsBase]), as the tool data factory hands it out. */
typealias ToolData = settings.SettingsBase
