package viewmodel

/** The factory of the app graph's view models, with a screen's arguments, under the name that the images screen imports. */
typealias InjectingViewModelFactory = di.viewmodel.DefaultArgsViewModelFactory
