package core

/** What a view model is made with: the scope that it works in. */
typealias ViewModelDependencies = kotlinx.coroutines.CoroutineScope
