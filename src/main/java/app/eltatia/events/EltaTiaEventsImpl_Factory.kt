/*
 * Builds an EltaTiaEventsImpl from its providers, resolving each one anew on every get() call, so
 * each call yields a new instance.
 */
package app.eltatia.events

import app.core.NetworkMonitor
import app.coroutines.ToolCoroutineScope
import app.dao.DaoProvider
import app.remote.EltaTiaRemoteSource
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider
import time.DateProvider
import time.DateProviderImpl

@Suppress("UNCHECKED_CAST")
class EltaTiaEventsImpl_Factory(
    private val remoteSource: Provider<EltaTiaRemoteSource>,
    eventDao: DaoProvider,
    private val connectivity: Provider<NetworkMonitor>,
    scope: CoroutineScopeModule_ProvideIOCoroutineScopeFactory
) : Factory<EltaTiaEventsImpl> {
    /**
     * This assignment compiles without a cast, so DaoProvider must be a Provider of
     * EltaTiaEventsDao.
     */
    private val eventDao: Provider<EltaTiaEventsDao> = eventDao
    private val scope: Provider<ToolCoroutineScope> = scope
    /**
     * The DateProviderImpl object itself is used as the provider, through an unchecked cast.
     */
    private val dateProvider: Provider<DateProvider> = DateProviderImpl as Provider<DateProvider>

    override fun get(): EltaTiaEventsImpl = EltaTiaEventsImpl(
        remoteSource.get(),
        eventDao.get(),
        connectivity.get(),
        scope.get(),
        dateProvider.get()
    )
}
