package viewmodelfactory

/** The factory of the app graph's view models, with a screen's arguments, under the name that the table demo imports. */
typealias ArgsViewModelFactory = di.viewmodel.DefaultArgsViewModelFactory
