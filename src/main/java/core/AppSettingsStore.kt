package core

/** The main-thread scope that view models work in, under the name that these callers use. */
typealias AppSettingsStore = scopes.ViewModelCoroutineScope
