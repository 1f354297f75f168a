package settingvalues

/** A setting of a tool with its value. */
interface SettingValue : SettingRef
