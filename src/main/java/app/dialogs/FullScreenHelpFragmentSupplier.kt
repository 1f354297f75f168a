package app.dialogs

/** [FullScreenHelpFragmentProvider] under the name that [FullScreenHelpFactory] takes its fragments from. */
typealias FullScreenHelpFragmentSupplier = FullScreenHelpFragmentProvider
