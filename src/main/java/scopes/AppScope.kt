package scopes

/** The view model's scope, under the name that the change-items screen takes. */
typealias AppScope = ViewModelCoroutineScope
