/*
 * Keeps the coroutine scope and navigation factories for the view model, exposing each as a typed
 * javax.inject.Provider.
 */
package onekey.tools.legacy.tool.management

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import navigation.NavigationFactory

class LegacyIxdaVexViewModelFactory(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    navigation: NavigationFactory
) : IxdaVexFactory {

    val coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2> = coroutineScope

    /**
     * The cast checks only that the navigation factory is a Provider; its element type goes
     * unchecked until a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    val navigation: javax.inject.Provider<LegacyIxdaVexNavigation> =
        navigation as javax.inject.Provider<LegacyIxdaVexNavigation>
}
