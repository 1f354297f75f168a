/*
 * Dagger factory that produces a ToolModesManager on each get() call. It resolves the tool and the
 * impl factory from their providers at that moment, passes them to the module's selection logic
 * and rejects a null result. The static create only wraps the three dependencies, so no provider
 * is read until get() runs.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.modes.di

import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManager
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManagerImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.sync.BaselineTool

class ToolModesModule_ProvidesToolModesManagerFactory(
    private val module: ToolModesModule,
    private val tool: Provider<BaselineTool>,
    private val toolModesManagerFactory: Provider<ToolModesManagerImpl.Factory>
) : Factory<ToolModesManager> {
    /**
     * Nothing is cached, so every get() runs the selection again; for a moded tool this means a
     * new factory.create call each time.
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
            tool: Provider<BaselineTool>,
            toolModesManagerFactory: Provider<ToolModesManagerImpl.Factory>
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
            // The Kotlin return type is already non-null, so this only matters for a null coming
            // through Java; in that case it throws NullPointerException with this message.
            Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method")
            return manager
        }
    }
}
