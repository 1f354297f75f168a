/*
 * Acts as a KitComponent that exposes a coroutine scope factory as a Provider of CoroutineScope2.
 */
package onekey.kits.activity

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import coroutines.CoroutineScope2
import javax.inject.Provider

class KitScopeComponent(coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory) :
    KitViewModel.KitComponent {
    /**
     * The assignment compiles only because the factory type implements Provider<CoroutineScope2>.
     */
    val coroutineScopeProvider: Provider<CoroutineScope2> = coroutineScope
}
