package app.scope

/** The main-thread scope of a view model, under the name that the debug info screen imports. */
typealias AppSettingsStore = scopes.ViewModelCoroutineScope
