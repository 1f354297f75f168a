package settingactions

/** What a timed setting does when its time runs out. */
interface SettingAction
