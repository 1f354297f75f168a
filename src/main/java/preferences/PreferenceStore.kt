package preferences

/** [app.preferences.PreferenceStore] under the name that the feature toggles import. */
typealias PreferenceStore = app.preferences.PreferenceStore

/** [app.preferences.PreferenceStoreBase] under the name that the feature toggles import. */
typealias PreferenceStoreBase = app.preferences.PreferenceStoreBase
