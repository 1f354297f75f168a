/*
 * Builds a RealToolFactory on each get() call by resolving most injected providers to their
 * current values and passing a few through as providers. Three constructor parameters arrive as
 * concrete factory types and are cast to generic provider types so they can be stored like the
 * others. One value comes from a directly referenced CipherProvider rather than from an injected
 * one. The class itself is a provider of RealToolFactory, so the dependency graph can hand it out
 * wherever that type is needed.
 */
package factory

import baseline.BaselineInfo
import baseline.BaselineInfoProvider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import com.ralvalia.onekey.openlink.connected.ToolDataFactory
import com.ralvalia.onekey.openlink.connected.refactor.tool.InitialCommandsFactory_Factory
import com.ralvalia.onekey.openlink.connected.sync.DtwSyncEngineFactory
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import com.ralvalia.onekey.openlink.connected.sync.MemoryMapSyncEngineFactoryImpl_Factory
import com.ralvalia.onekey.openlink.connected.sync.NextGenDataLoggerDataSync
import commands.CommandQueue
import crypto.CipherProvider
import device.Device
import deviceinfo.DeviceInfo
import instances.ItemInstancesProvider
import app.repos.iteminstances.ItemInstancesRepository
import navigation.TransferKitItemsNavigator
import peertopeer.PeerToPeerCommandsProvider
import app.sync.DataSync
import sync.FeatureBinding
import sync.SyncController
import sync.SyncHandler

/**
 * The suppression covers the three generic casts below, where only the provider type can be
 * checked at runtime and the element type is erased.
 */
@Suppress("UNCHECKED_CAST")
internal class OpenLinkToolDataFactoryFactory(
    private val toolCoroutineScopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory,
    sessionProvider: ItemInstancesProvider,
    connectionProvider: BaselineInfoProvider,
    syncProvider: MemoryMapSyncEngineFactoryImpl_Factory,
    private val initialCommandsProvider: InitialCommandsFactory_Factory,
    private val syncEngineFactoryProvider: L9.a_2<HydraulicSyncEngineFactory>,
    private val commandQueueProvider: L9.a_2<CommandQueue>,
    private val deviceProvider: L9.a_2<FeatureBinding>,
    private val deviceInfoProvider: L9.a_2<DeviceInfo>,
    private val dtwSyncEngineFactoryProvider: L9.a_2<DtwSyncEngineFactory>,
    private val nextGenDataLoggerFactoryProvider: L9.a_2<NextGenDataLoggerDataSync.Factory>,
    private val toolInfoProvider: L9.a_2<TransferKitItemsNavigator.Factory<Device>>,
    private val toolDataFactoryProvider: L9.a_2<ToolDataFactory>,
    private val dataSourceFactoryProvider: G9.e_2<DataSync.Factory>,
    private val handlerFactoryProvider: G9.e_2<SyncHandler.Factory>,
    private val streamFactoryProvider: L9.a_2<PeerToPeerCommandsProvider.StreamFactory>,
) : G9.d_2<RealToolFactory> {

    /**
     * This property shadows the constructor parameter of the same name, so get() always reads the
     * cast provider and never the original parameter.
     */
    private val sessionProvider = sessionProvider as L9.a_2<ItemInstancesRepository>

    private val connectionProvider = connectionProvider as L9.a_2<BaselineInfo>

    /**
     * CipherProvider is referenced directly instead of being injected, and its get() runs again on
     * every get() call below.
     */
    private val timeProvider = CipherProvider

    private val syncProvider = syncProvider as L9.a_2<SyncController>

    /**
     * Every provider except three is resolved at this point, so whether RealToolFactory receives a
     * fresh or a shared value depends on each provider. The coroutine scope provider and both sync
     * engine factory providers are passed as providers, not instances.
     */
    override fun get(): RealToolFactory = RealToolFactory(
        toolCoroutineScopeProvider,
        sessionProvider.get(),
        connectionProvider.get(),
        timeProvider.get(),
        syncProvider.get(),
        initialCommandsProvider.get(),
        syncEngineFactoryProvider,
        commandQueueProvider.get(),
        deviceProvider.get(),
        deviceInfoProvider.get(),
        dtwSyncEngineFactoryProvider,
        nextGenDataLoggerFactoryProvider.get(),
        toolInfoProvider.get(),
        toolDataFactoryProvider.get(),
        dataSourceFactoryProvider.get(),
        handlerFactoryProvider.get(),
        streamFactoryProvider.get(),
    )
}
