package onekey.education.invite

import K9.g_2
import L9.a_2
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory

internal class InviteEducationFactoryImpl(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
) : InviteEducationViewModel.Factory {
    /**
     * Holds the injected scope factory under its a_2<g_2> type.
     */
    val scopeProvider: a_2<g_2> = coroutineScope
}
