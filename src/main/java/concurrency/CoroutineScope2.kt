package concurrency

/** The Default dispatcher's scope, under the name that the item-detail screen imports. */
typealias CoroutineScope2 = coroutines.CoroutineScope2
