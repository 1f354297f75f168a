/*
 * Builds a StartOrderViewModel from injected providers plus two launch values read from a
 * SavedStateHandle. The constructor takes concrete factory objects and keeps them as typed
 * providers; get() resolves the saved-state values first and each dependency afterwards. Every
 * get() produces a new view model and asks each provider anew.
 */
package renrorio

import androidx.lifecycle.SavedStateHandle
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.education.EducationSettings
import app.education.PreferencesEducationSettingsFactory
import app.filters.FilterOptionsStore
import app.filters.FilterOptionsStoreFactory
import app.nav.core.NavigationFactory
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * These casts are unchecked because only the Provider interface, not its type argument, is
 * verified at runtime; a mismatched element type would show up only where the provided value is
 * used.
 */
@Suppress("UNCHECKED_CAST")
class PlaceViewModel_Factory(
    coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
    resourceProvider: AppResourceProvider_Factory,
    coaching: PreferencesEducationSettingsFactory,
    filterOptions: FilterOptionsStoreFactory,
    navigation: NavigationFactory,
    savedStateHandleProvider: Provider<SavedStateHandle>,
) : Factory<StartOrderViewModel> {

    val coroutineScope: Provider<CoroutineScope> = coroutineScope as Provider<CoroutineScope>
    val resourceProvider: Provider<ResourceProvider> = resourceProvider as Provider<ResourceProvider>
    val coaching: Provider<EducationSettings> = coaching as Provider<EducationSettings>
    val filterOptions: Provider<FilterOptionsStore> = filterOptions as Provider<FilterOptionsStore>
    val navigation: Provider<TransferFactory> = navigation as Provider<TransferFactory>
    val savedStateHandleProvider: Provider<SavedStateHandle> = savedStateHandleProvider

    /**
     * The handle provider is asked separately for each key; placeId is checked first, so when both
     * keys are absent the error names placeId, and no dependency provider runs before both checks
     * pass.
     */
    override fun get(): StartOrderViewModel {
        // Reads the same key FragmentFactoryImpl writes; an absent key and a stored null both end
        // in IllegalStateException, since get returns null for either.
        val placeId = savedStateHandleProvider.get().get<Int?>("placeId") ?: throw IllegalStateException("Required parameter with name `placeId` and type `kotlin.Int` is missing from SavedStateHandle.")
        // The flag is required too: a stored false passes, and only an absent or null value
        // throws.
        val transferFromEnabled = savedStateHandleProvider.get().get<Boolean?>("transferFromEnabled") ?: throw IllegalStateException("Required parameter with name `transferFromEnabled` and type `kotlin.Boolean` is missing from SavedStateHandle.")
        // Dependencies are fetched in argument order, one get() each, so a provider that builds a
        // new object per call gives this view model its own instance.
        return StartOrderViewModel(
            coroutineScope = coroutineScope.get(),
            resourceProvider = resourceProvider.get(),
            coaching = coaching.get(),
            filterOptions = filterOptions.get(),
            navigation = navigation.get(),
            placeId = placeId,
            transferFromEnabled = transferFromEnabled,
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers write PlaceViewModel_Factory.create without going through
         * Companion; the method only forwards to the constructor.
         */
        @JvmStatic
        fun create(
            coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
            resourceProvider: AppResourceProvider_Factory,
            coaching: PreferencesEducationSettingsFactory,
            filterOptions: FilterOptionsStoreFactory,
            navigation: NavigationFactory,
            savedStateHandleProvider: Provider<SavedStateHandle>,
        ): PlaceViewModel_Factory {
            return PlaceViewModel_Factory(
                coroutineScope,
                resourceProvider,
                coaching,
                filterOptions,
                navigation,
                savedStateHandleProvider,
            )
        }
    }
}
