package qi

/**
 * The app's settings store and its base, under the names that the stores of app/versioning import.
 */
typealias PreferenceStore = app.preferences.PreferenceStore

typealias PreferenceStoreBase = app.preferences.PreferenceStoreBase
