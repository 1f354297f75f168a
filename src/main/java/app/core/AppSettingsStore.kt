package app.core

/** The main-thread scope that view models work in, under the name that the tool-id scanner uses. */
typealias AppSettingsStore = scopes.ViewModelCoroutineScope
