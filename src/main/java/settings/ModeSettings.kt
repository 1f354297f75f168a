package settings

/** A mode's settings under the names that the global and Gen3 moded tools use. */
typealias ModeSetting = adaptive.AdaptiveSetupSettings

typealias ToolSetting = adaptive.AdaptiveSetupSettings
