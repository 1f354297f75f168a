package viewmodels

/** [ArgumentsViewModelFactory], by the name that the multi-item add's screen makes it with. */
typealias ScreenViewModelFactory = ArgumentsViewModelFactory
