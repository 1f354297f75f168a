package viewmodels

/** [di.viewmodel.DefaultArgsViewModelFactory] under the package that the duplicate items screen imports. */
typealias InjectingViewModelFactory = di.viewmodel.DefaultArgsViewModelFactory
