package profileedit

import dagger.internal.Factory
import K9.g_2
import L9.a_2
import app.fragment.launch.ModeScreenFactoryProvider
import app.profiles.dao.ToolProfileDao
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import lorvovel.LorvoVelSummaries

@Suppress("UNCHECKED_CAST")
class ProfileEditViewModelProviderFactory(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    toolProfiles: a_2<ToolProfileDao>,
    resourceProvider: AppResourceProvider_Factory,
    lorvoVelSummaries: a_2<LorvoVelSummaries>
) : Factory<AssistedViewModelFactory> {
    /**
     * Not injected: a fixed provider object is cast. The runtime check covers only a_2, not the
     * Navigator type argument.
     */
    val navigation: a_2<Navigator> = ModeScreenFactoryProvider as a_2<Navigator>

    val coroutineScope: a_2<g_2> = coroutineScope

    val toolProfiles: a_2<ToolProfileDao> = toolProfiles

    /**
     * Same unchecked cast; a value that is not an a_2 throws ClassCastException at construction.
     */
    val resourceProvider: a_2<ResourceProvider> = resourceProvider as a_2<ResourceProvider>

    val lorvoVelSummaries: a_2<LorvoVelSummaries> = lorvoVelSummaries

    /**
     * Builds a new AssistedViewModelFactory on every get; the providers it holds are shared.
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
         * Lets Java callers use newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(
            coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
            toolProfiles: a_2<ToolProfileDao>,
            resourceProvider: AppResourceProvider_Factory,
            lorvoVelSummaries: a_2<LorvoVelSummaries>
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
