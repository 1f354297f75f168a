package activityaware

/**
 * The view models' main-thread scope, under the name that the kit transfer's view model takes it by: its resume's
 * load and the pickers' actions copy its request there one after another.
 */
typealias ActivityAwareScope = scopes.ViewModelCoroutineScope
