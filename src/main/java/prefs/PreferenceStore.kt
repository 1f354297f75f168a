package prefs

/** [app.preferences.PreferenceStore] under the name that the certificates' delegates import. */
typealias PreferenceStore = app.preferences.PreferenceStore
