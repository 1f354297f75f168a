package settings

/** A category of a tool's settings, as a connected tool's data holds them. */
interface SettingsBase
