package modedata

/** The settings that a mode holds (`ToolModesManager.ModeContext.settings`), under the name that the mode manager imports. */
typealias KitRepository = adaptive.AdaptiveSetupSettings
