package app.viewmodel.factory

/** [viewmodels.ArgumentsViewModelFactory] under the name that the tracking tag's item choice imports. */
typealias ArgumentsViewModelFactory = viewmodels.ArgumentsViewModelFactory
