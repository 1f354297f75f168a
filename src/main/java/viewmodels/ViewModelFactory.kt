package viewmodels

/** The app's view-model factory (the view models' creators by class), under the name that the inventory list's `FactoryProvider` takes. */
typealias ViewModelFactory = com.ralvalia.onekey.core.factory.ViewModelFactory
