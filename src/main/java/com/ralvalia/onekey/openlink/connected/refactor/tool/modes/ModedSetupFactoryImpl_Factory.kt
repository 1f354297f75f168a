/*
 * Builds ModedSetupFactoryImpl instances for dependency injection. The factory holds three
 * providers, and each get() reads every provider once and passes the values to newInstance, which
 * calls the constructor. create wraps given providers in a new factory, while newInstance takes
 * ready values directly.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.modes

import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import dagger.internal.Factory
import ids.ModeType
import javax.inject.Provider
import legacy.LegacyFactory
import setups.ModedSetup

public class ModedSetupFactoryImpl_Factory(
  private val newSetups: Provider<Map<ModeType, ModedSetup>>,
  private val oldFactory: Provider<LegacyFactory>,
  private val tool: Provider<ModedTool<*>>,
) : Factory<ModedSetupFactoryImpl> {
  /**
   * Providers are read again on every call, so whether two results share the same map, legacy
   * factory or tool depends on each provider's own scope.
   */
  public override fun `get`(): ModedSetupFactoryImpl = newInstance(newSetups.get(),
      oldFactory.get(), tool.get())

  public companion object {
    @JvmStatic
    public fun create(
      newSetups: Provider<Map<ModeType, ModedSetup>>,
      oldFactory: Provider<LegacyFactory>,
      tool: Provider<ModedTool<*>>,
    ): ModedSetupFactoryImpl_Factory = ModedSetupFactoryImpl_Factory(newSetups,
        oldFactory, tool)

    @JvmStatic
    public fun newInstance(
      newSetups: Map<ModeType, ModedSetup>,
      oldFactory: LegacyFactory,
      tool: ModedTool<*>,
    ): ModedSetupFactoryImpl = ModedSetupFactoryImpl(newSetups, oldFactory, tool)
  }
}
