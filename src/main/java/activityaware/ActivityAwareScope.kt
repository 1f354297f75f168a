package activityaware

/** The view models' coroutine scope, under the name that the kit transfer's view model takes it by. */
typealias ActivityAwareScope = coroutines.CoroutineScope2
