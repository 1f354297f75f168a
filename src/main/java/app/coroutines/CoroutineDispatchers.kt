package app.coroutines

import kotlinx.coroutines.CoroutineScope

/** The scope that a view model runs its work in, under the name that the tracking tag's item choice takes. */
typealias CoroutineDispatchers = CoroutineScope
