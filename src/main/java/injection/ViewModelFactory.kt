package injection

/** [di.viewmodel.DefaultArgsViewModelFactory] under the name that `app.screen2` imports. */
typealias ViewModelFactory = di.viewmodel.DefaultArgsViewModelFactory
