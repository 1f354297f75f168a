/*
 * Supplies PlaceViewModel.Factory by exposing the given default coroutine scope factory as its
 * scope provider.
 */
package onekey.places.activity

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory

class DefaultFactory(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
) : PlaceViewModel.Factory {
    val scopeProvider: javax.inject.Provider<coroutines.CoroutineScope2> = coroutineScope
}
