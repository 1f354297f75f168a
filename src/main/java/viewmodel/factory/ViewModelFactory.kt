package viewmodel.factory

/** [di.viewmodel.DefaultArgsViewModelFactory] under the name that the transfer confirmation imports. */
typealias ViewModelFactory = di.viewmodel.DefaultArgsViewModelFactory
