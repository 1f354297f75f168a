package app.viewmodel

/** [viewmodels.ArgumentsViewModelFactory] under the name that the item detail screen imports. */
typealias ArgumentsViewModelFactory = viewmodels.ArgumentsViewModelFactory
