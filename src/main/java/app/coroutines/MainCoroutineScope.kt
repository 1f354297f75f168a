package app.coroutines

/** The main scope that view models work in, under the name that the tool details imports. */
typealias MainCoroutineScope = coroutines.AppSettingsStore
