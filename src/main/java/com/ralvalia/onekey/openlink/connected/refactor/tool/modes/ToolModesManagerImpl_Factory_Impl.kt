/*
 * Adapts ToolModesManagerImpl_Factory to the ToolModesManagerImpl.Factory interface, where
 * create(tool) forwards to the delegate's get. The companion create wraps one adapter in an
 * InstanceFactory, so the returned Provider hands out that same adapter each time.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.modes

import com.ralvalia.onekey.openlink.connected.refactor.tool.BaseModedTool
import dagger.internal.InstanceFactory
import javax.inject.Provider

public class ToolModesManagerImpl_Factory_Impl(
  private val delegateFactory: ToolModesManagerImpl_Factory,
) : ToolModesManagerImpl.Factory {
  public override fun create(tool: BaseModedTool<*>): ToolModesManagerImpl = delegateFactory.get(tool)

  public companion object {
    @JvmStatic
    @JvmName("create")
    public fun create(delegateFactory: ToolModesManagerImpl_Factory):
        Provider<ToolModesManagerImpl.Factory> = InstanceFactory.create(ToolModesManagerImpl_Factory_Impl(delegateFactory))
  }
}
