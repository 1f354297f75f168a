package factory

/** The view models of the app's graph with a screen's arguments, under the name that the add-tools sheet imports. */
typealias ArgumentsViewModelFactory = di.viewmodel.DefaultArgsViewModelFactory

/** The same factory under the name that the kit's items import. */
typealias InjectedViewModelFactory = di.viewmodel.DefaultArgsViewModelFactory

/** The same factory under the name that the item type choice's QR scanner imports. */
typealias ExtrasViewModelFactory = di.viewmodel.DefaultArgsViewModelFactory
