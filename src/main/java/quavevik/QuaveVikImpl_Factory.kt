/*
 * Builds HttpRecords instances for dependency injection. It holds one provider for each
 * QuaveVikImpl constructor argument, and get combines their values into a new QuaveVikImpl.
 */
package quavevik

import javax.inject.Provider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import com.ralvalia.onekey.core.util.resources.ExternalStorageAccess
import dagger.internal.Factory
import firebase.HttpRecords
import records.HttpRecordRepository
import scopes.ToolCoroutineScope
import time.DateProvider
import time.DateProviderFactory

class QuaveVikImpl_Factory(
    val externalStorageProvider: Provider<ExternalStorageAccess>,
    val recordRepositoryProvider: Provider<HttpRecordRepository>,
    ioScopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory
    ) : Factory<HttpRecords> {
    /**
     * The IO scope factory is stored under its Provider type, which compiles only because that
     * factory is itself a Provider of ToolCoroutineScope.
     */
    val ioScopeProvider: Provider<ToolCoroutineScope> = ioScopeProvider
    /**
     * The date provider is not passed in; it always comes from DateProviderFactory.INSTANCE.
     */
    val dateProviderProvider: Provider<DateProvider> = DateProviderFactory.INSTANCE

    /**
     * Each call builds a new QuaveVikImpl from one get() on every provider.
     */
    override fun get(): HttpRecords {
        return QuaveVikImpl(
            externalStorageProvider.get(),
            recordRepositoryProvider.get(),
            ioScopeProvider.get(),
            dateProviderProvider.get(),
        )
    }
}
