/*
 * Supplies LorvoVelViewModelFactory instances through Dagger's Factory interface by holding one
 * provider per dependency and handing the same providers to every factory it builds. The resource
 * and coroutine scope arguments arrive as concrete factory types and are widened to typed
 * Providers by unchecked casts. Navigation takes no constructor input and is always read from
 * NavigationFactory.INSTANCE.
 */
package app.lorvovel

import app.navigation.NavigationFactory
import app.profiles.dao.ToolProfileDao
import app.summaries.LorvoVelSummaries
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class LorvoVelViewModelFactory_Factory(
    toolProfiles: Provider<ToolProfileDao>,
    resourceProvider: AppResourceProvider_Factory,
    lorvoVelSummaries: Provider<LorvoVelSummaries>,
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
) : Factory<LorvoVelViewModelFactory> {
    val toolProfiles: Provider<ToolProfileDao> = toolProfiles

    /**
     * Casting through Provider<*> only satisfies the compiler: nothing checks the element type at
     * runtime, so the value's real type is first tested where a consumer uses it.
     */
    @Suppress("UNCHECKED_CAST")
    val resourceProvider: Provider<ResourceProvider> =
        (resourceProvider as Provider<*>) as Provider<ResourceProvider>

    // Navigation always comes from the shared factory instance
    @Suppress("UNCHECKED_CAST")
    val navigation: Provider<LorvoVelNavigation> =
        (NavigationFactory.INSTANCE as Provider<*>) as Provider<LorvoVelNavigation>

    val lorvoVelSummaries: Provider<LorvoVelSummaries> = lorvoVelSummaries
    @Suppress("UNCHECKED_CAST")
    val coroutineScope: Provider<CoroutineScope> = (coroutineScope as Provider<*>) as Provider<CoroutineScope>

    /**
     * Each call builds a new LorvoVelViewModelFactory, and all of them share these same
     * provider instances.
     */
    override fun get(): LorvoVelViewModelFactory {
        return LorvoVelViewModelFactory(toolProfiles, resourceProvider, navigation, lorvoVelSummaries, coroutineScope)
    }
}
