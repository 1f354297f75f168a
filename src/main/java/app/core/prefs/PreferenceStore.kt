package app.core.prefs

/** The app's [app.preferences.PreferenceStore], under the name some stores import. */
typealias PreferenceStore = app.preferences.PreferenceStore

/** The app's [app.preferences.PreferenceStoreBase], under the name some stores import. */
typealias PreferenceStoreBase = app.preferences.PreferenceStoreBase
