package K9

/** The app's coroutine scope, under the name that the inventory filter's view model imports. */
typealias CoroutineScope2 = coroutines.CoroutineScope2
