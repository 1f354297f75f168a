package onekey.education.invite

import K9.g_2
import javax.inject.Provider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory

internal class InviteEducationFactoryImpl(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
) : InviteEducationViewModel.Factory {
    /**
     * Holds the injected scope factory under its Provider<g_2> type.
     */
    val scopeProvider: Provider<g_2> = coroutineScope
}
