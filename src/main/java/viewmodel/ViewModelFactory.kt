package viewmodel

/** The app's view-model factory (the view models' creators by class), under the name that the add flows' factory providers take. */
typealias ViewModelFactory = com.ralvalia.onekey.core.factory.ViewModelFactory
