/*
 * Wraps the injected default coroutine-scope factory as an InviteEducationViewModel.Factory and
 * exposes it as a Provider<CoroutineScope2>. The activity casts its component's factory to this
 * class.
 */
package onekey.education.invite

import coroutines.CoroutineScope2
import javax.inject.Provider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory

internal class InviteEducationFactoryImpl(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
) : InviteEducationViewModel.Factory {
    /**
     * Holds the injected scope factory under its Provider<CoroutineScope2> type.
     */
    val scopeProvider: Provider<CoroutineScope2> = coroutineScope
}
