/*
 * A Dagger-style factory that makes a new TransferConfirmationFragment on each get. It passes the
 * fragment the AppSettingsStore drawn from the main coroutine scope module factory, which it holds
 * as a provider.
 */
package places.transfer.confirmation

import app.settings.AppSettingsStore
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider

class TransferConfirmationScopeFactory(
    coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory
) : Factory<TransferConfirmationFragment> {
    private val coroutineScope: Provider<AppSettingsStore> = coroutineScope

    override fun get(): TransferConfirmationFragment {
        return TransferConfirmationFragment(coroutineScope.get())
    }
}
