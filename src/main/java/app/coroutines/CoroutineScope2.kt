package app.coroutines

/** The app's default scope, under the name some view models import. */
typealias CoroutineScope2 = coroutines.CoroutineScope2
