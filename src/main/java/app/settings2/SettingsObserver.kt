package app.settings2

/** Told by a SettingsStore that it has changed. */
interface SettingsObserver
