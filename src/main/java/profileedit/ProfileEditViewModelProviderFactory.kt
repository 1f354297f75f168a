/*
 * Dagger-style factory that stores the dependency providers it is given, plus a fixed navigator
 * provider, and on each get builds a new AssistedViewModelFactory holding those same provider
 * objects. newInstance is a static entry point that only forwards its arguments to the
 * constructor. The concrete coroutine scope and resource factory types are accepted as constructor
 * parameters and exposed as plain Provider properties.
 */
package profileedit

import dagger.internal.Factory
import coroutines.CoroutineScope2
import javax.inject.Provider
import app.fragment.launch.ModeScreenFactoryProvider
import app.profiles.dao.ToolProfileDao
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import lorvovel.LorvoVelSummaries

@Suppress("UNCHECKED_CAST")
class ProfileEditViewModelProviderFactory(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    toolProfiles: Provider<ToolProfileDao>,
    resourceProvider: AppResourceProvider_Factory,
    lorvoVelSummaries: Provider<LorvoVelSummaries>
) : Factory<AssistedViewModelFactory> {
    /**
     * Not injected: a fixed provider object is cast. The runtime check covers only Provider, not the
     * Navigator type argument.
     */
    val navigation: Provider<Navigator> = ModeScreenFactoryProvider as Provider<Navigator>

    /**
     * Assigned without a cast, so the scope factory type is itself a Provider of CoroutineScope2.
     */
    val coroutineScope: Provider<CoroutineScope2> = coroutineScope

    val toolProfiles: Provider<ToolProfileDao> = toolProfiles

    /**
     * Same unchecked cast; a value that is not a Provider throws ClassCastException at construction.
     */
    val resourceProvider: Provider<ResourceProvider> = resourceProvider as Provider<ResourceProvider>

    val lorvoVelSummaries: Provider<LorvoVelSummaries> = lorvoVelSummaries

    /**
     * Each call returns a new AssistedViewModelFactory, but all of them share these provider
     * instances.
     */
    override fun get(): AssistedViewModelFactory {
        return AssistedViewModelFactory(
            navigation = navigation,
            coroutineScope = coroutineScope,
            toolProfiles = toolProfiles,
            resourceProvider = resourceProvider,
            lorvoVelSummaries = lorvoVelSummaries
        )
    }

    companion object {
        /**
         * JvmStatic makes this callable from Java as a static method on the class.
         */
        @JvmStatic
        fun newInstance(
            coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
            toolProfiles: Provider<ToolProfileDao>,
            resourceProvider: AppResourceProvider_Factory,
            lorvoVelSummaries: Provider<LorvoVelSummaries>
        ): ProfileEditViewModelProviderFactory {
            return ProfileEditViewModelProviderFactory(
                coroutineScope,
                toolProfiles,
                resourceProvider,
                lorvoVelSummaries
            )
        }
    }
}
