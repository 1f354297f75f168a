package settingvalues

/** A reference to one setting of a tool. */
interface SettingRef
