package com.ralvalia.onekey.openlink.connected.refactor.tool.modes.di

import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManager
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManagerImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import L9.a_2
import app.sync.BaselineTool

/**
 * Resolves the tool and the factory afresh on each get(); nothing is cached here.
 */
class ToolModesModule_ProvidesToolModesManagerFactory(
    private val module: ToolModesModule,
    private val tool: a_2<BaselineTool>,
    private val toolModesManagerFactory: a_2<ToolModesManagerImpl.Factory>
) : Factory<ToolModesManager> {
    /**
     * Each call runs the module again, so a moded tool gets a new manager from the factory every
     * time.
     */
    override fun get(): ToolModesManager = providesToolModesManager(
        module,
        tool.get(),
        toolModesManagerFactory.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: ToolModesModule,
            tool: a_2<BaselineTool>,
            toolModesManagerFactory: a_2<ToolModesManagerImpl.Factory>
        ): ToolModesModule_ProvidesToolModesManagerFactory {
            return ToolModesModule_ProvidesToolModesManagerFactory(
                module,
                tool,
                toolModesManagerFactory
            )
        }

        @JvmStatic
        fun providesToolModesManager(
            module: ToolModesModule,
            tool: BaselineTool,
            toolModesManagerFactory: ToolModesManagerImpl.Factory
        ): ToolModesManager {
            val manager = module.providesToolModesManager(tool, toolModesManagerFactory)
            // Fails at once with this message instead of letting null reach callers that expect a
            // manager.
            Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method")
            return manager
        }
    }
}
