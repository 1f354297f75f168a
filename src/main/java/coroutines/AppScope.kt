package coroutines

/** The view model's scope, under the name that the tracking tag's attachment imports. */
typealias AppScope = scopes.AppScope
