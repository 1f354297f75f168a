package scopes

/**
 * The scope that a view model works in. The app's scopes are one type, so a provider of the main scope serves where
 * the default one is asked for and the other way round; each is made with its own context (CoroutineScopeModule).
 */
typealias ViewModelCoroutineScope = coroutines.CoroutineScope2
