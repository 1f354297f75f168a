package quavevik

import L9.a_2
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import com.ralvalia.onekey.core.util.resources.ExternalStorageAccess
import dagger.internal.Factory
import firebase.HttpRecords
import records.HttpRecordRepository
import scopes.ToolCoroutineScope
import time.DateProvider
import time.DateProviderFactory

class QuaveVikImpl_Factory(
    val externalStorageProvider: a_2<ExternalStorageAccess>,
    val recordRepositoryProvider: a_2<HttpRecordRepository>,
    ioScopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory
    ) : Factory<HttpRecords> {
    /**
     * The IO scope factory is kept as a plain provider, and get() asks it for the scope on each
     * call.
     */
    val ioScopeProvider: a_2<ToolCoroutineScope> = ioScopeProvider
    /**
     * The date provider is always the shared DateProviderFactory instance and is never injected.
     */
    val dateProviderProvider: a_2<DateProvider> = DateProviderFactory.INSTANCE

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
