/*
 * Builds a new FilteredLogTree on each get call. It pulls a fresh logger and app version from the
 * two providers at that moment.
 */
package app.core

import com.ralvalia.onekey.core.di.modules.ApplicationTypeModule_Companion_ProvideAppVersionFactory
import dagger.internal.Factory
import javax.inject.Provider
import logging.Logger3

class FilteredLogTreeProvider(val treeProvider: Provider<Logger3>, configProvider: ApplicationTypeModule_Companion_ProvideAppVersionFactory):
    Factory<FilteredLogTree>
{
    /**
     * Storing the factory under the Provider<AppVersion> type requires that factory to be such a
     * provider.
     */
    val configProvider: Provider<AppVersion> = configProvider

    override fun get(): FilteredLogTree
    {
        val tree = treeProvider.get()
        val config = configProvider.get()
        return FilteredLogTree(tree, config)
    }
}
