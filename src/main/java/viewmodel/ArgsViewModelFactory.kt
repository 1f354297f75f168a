package viewmodel

/** The factory of the view models that start from a screen's arguments, under the name that the compose screen imports. */
typealias ArgsViewModelFactory = di.viewmodel.DefaultArgsViewModelFactory
