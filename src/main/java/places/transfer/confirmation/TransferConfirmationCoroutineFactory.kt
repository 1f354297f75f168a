/*
 * A Dagger-style factory for the fragment factory: the injected provider feeds a
 * TransferConfirmationStateFactory, which is wrapped in TransferConfirmationFragmentFactoryImpl
 * and returned through an InstanceFactory. Each get call builds a new chain.
 */
package places.transfer.confirmation

import app.settings.AppSettingsStore
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider

class TransferConfirmationCoroutineFactory(
    coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory
) : Factory<TransferConfirmationFragment.TransferConfirmationFragmentFactory> {
    /**
     * The module factory is held as a Provider of AppSettingsStore, and the state factory calls it
     * once per fragment it builds.
     */
    private val coroutineScope: Provider<AppSettingsStore> = coroutineScope

    override fun get(): TransferConfirmationFragment.TransferConfirmationFragmentFactory {
        val stateFactory = TransferConfirmationStateFactory(coroutineScope)
        return InstanceFactory.create(TransferConfirmationFragmentFactoryImpl(stateFactory)).get()
    }

    companion object {
        fun create(
            coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory
        ): TransferConfirmationCoroutineFactory {
            return TransferConfirmationCoroutineFactory(coroutineScope)
        }
    }
}
