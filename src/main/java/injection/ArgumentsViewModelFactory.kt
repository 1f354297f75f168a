package injection

/** The factory of the app graph's view models, with a screen's arguments, under the name that the item barcode scan imports. */
typealias ArgumentsViewModelFactory = di.viewmodel.DefaultArgsViewModelFactory
