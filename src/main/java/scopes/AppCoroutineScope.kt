package scopes

/** The view model's scope, under the name that the item detail's view model and components give it. */
typealias AppCoroutineScope = ViewModelCoroutineScope
