package scopes

/** The scope that outlives a screen's work, under the name that the person editor takes. */
typealias ApplicationScope = ViewModelCoroutineScope
