package viewmodelfactory

/** The factory of the app graph's view models, with a screen's arguments, under the name that the firmware screen imports. */
typealias ArgumentsViewModelFactory = di.viewmodel.DefaultArgsViewModelFactory
