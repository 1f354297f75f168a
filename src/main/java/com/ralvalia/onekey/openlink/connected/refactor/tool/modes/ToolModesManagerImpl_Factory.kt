/*
 * Assembles ToolModesManagerImpl for assisted injection. Eight collaborators come from providers
 * held by the factory, and the caller supplies the tool at each get call. get reads every provider
 * once per call and forwards the values plus the tool to newInstance, which calls the constructor
 * in the same parameter order. It implements no Factory interface.
 * ToolModesManagerImpl_Factory_Impl wraps it to serve ToolModesManagerImpl.Factory.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.modes

import analytics.LorvoVelAnalytics
import app.core.NetworkMonitor
import app.profiles.dao.ToolProfiles
import app.settings2.SettingsStore
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.BaseModedTool
import javax.inject.Provider
import scope.CoroutineScope2
import time.DateProvider

/**
 * Provider order matches the argument order passed on to the constructor in newInstance. Every
 * type is distinct, so a mismatched reorder fails to compile rather than swapping collaborators.
 */
public class ToolModesManagerImpl_Factory(
  private val coroutineScope: Provider<CoroutineScope2>,
  private val modedSetupFactory: Provider<ModedSetupFactory>,
  private val resourceProvider: Provider<ResourceProvider>,
  private val toolProfiles: Provider<ToolProfiles>,
  private val lorvoVelAnalytics: Provider<LorvoVelAnalytics>,
  private val loginSession: Provider<SettingsStore>,
  private val network: Provider<NetworkMonitor>,
  private val dateProvider: Provider<DateProvider>,
) {
  /**
   * Each call builds a new manager for the given tool, so one factory can serve several tools. The
   * injected values depend on each provider's scope.
   */
  public fun `get`(tool: BaseModedTool<*>): ToolModesManagerImpl = newInstance(
      coroutineScope.get(), modedSetupFactory.get(), resourceProvider.get(),
      toolProfiles.get(), lorvoVelAnalytics.get(), loginSession.get(),
      network.get(), dateProvider.get(), tool)

  public companion object {
    @JvmStatic
    public fun create(
      coroutineScope: Provider<CoroutineScope2>,
      modedSetupFactory: Provider<ModedSetupFactory>,
      resourceProvider: Provider<ResourceProvider>,
      toolProfiles: Provider<ToolProfiles>,
      lorvoVelAnalytics: Provider<LorvoVelAnalytics>,
      loginSession: Provider<SettingsStore>,
      network: Provider<NetworkMonitor>,
      dateProvider: Provider<DateProvider>,
    ): ToolModesManagerImpl_Factory = ToolModesManagerImpl_Factory(coroutineScope,
        modedSetupFactory, resourceProvider, toolProfiles,
        lorvoVelAnalytics, loginSession, network, dateProvider)

    // The tool comes last, after the eight injected values, just as in the constructor call it
    // forwards to.
    @JvmStatic
    public fun newInstance(
      coroutineScope: CoroutineScope2,
      modedSetupFactory: ModedSetupFactory,
      resourceProvider: ResourceProvider,
      toolProfiles: ToolProfiles,
      lorvoVelAnalytics: LorvoVelAnalytics,
      loginSession: SettingsStore,
      network: NetworkMonitor,
      dateProvider: DateProvider,
      tool: BaseModedTool<*>,
    ): ToolModesManagerImpl = ToolModesManagerImpl(coroutineScope, modedSetupFactory,
        resourceProvider, toolProfiles, lorvoVelAnalytics, loginSession, network, dateProvider,
        tool)
  }
}
