/*
 * Builds MaterialTypographyViewModel from injected providers. It reads the selected material type
 * out of the SavedStateHandle each time get is called. The constructor only stores providers, and
 * the navigator provider is taken from NavigationActionsFactory by cast rather than from a
 * parameter. create is a static wrapper around the constructor.
 */
package app.typography

import androidx.lifecycle.SavedStateHandle
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.navigation2.MaterialType
import navigation4.NavigationActionsFactory

/**
 * This is a Factory class that creates a ViewModel.
 */
class MaterialTypographyViewModelFactory(
    coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
    resourceProvider: AppResourceProvider_Factory,
    savedStateHandleProvider: javax.inject.Provider<SavedStateHandle>
) : dagger.internal.Factory<MaterialTypographyViewModel> {
    /**
     * Stored as a Provider of ViewModelCoroutineScope; its value is what get passes as
     * appSettingsStore.
     */
    private val coroutineScope: javax.inject.Provider<scopes.ViewModelCoroutineScope> = coroutineScope

    /**
     * The cast is unchecked for the generic type, so a mismatched provider fails with
     * ClassCastException only when its value is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private val navigation: javax.inject.Provider<MaterialTypographyNavigator> =
        NavigationActionsFactory as javax.inject.Provider<MaterialTypographyNavigator>

    @Suppress("UNCHECKED_CAST")
    private val resourceProvider: javax.inject.Provider<ResourceProvider> =
        resourceProvider as javax.inject.Provider<ResourceProvider>

    private val savedStateHandleProvider: javax.inject.Provider<SavedStateHandle> = savedStateHandleProvider

    /**
     * Each call builds a new view model and calls each provider's get once. If the key is absent
     * or holds null, error throws IllegalStateException before any other provider is touched.
     */
    override fun get(): MaterialTypographyViewModel {
        // The selected material type is passed in as a navigation argument.
        val materialType = savedStateHandleProvider.get().get<MaterialType>("selected_material_type_param")
            ?: error("Required parameter with name `selected_material_type_param` and type `onekey.compose.controls.ui.Material` is missing from SavedStateHandle.")
        return MaterialTypographyViewModel(
            appSettingsStore = coroutineScope.get(),
            navigator = navigation.get(),
            resourceProvider = resourceProvider.get(),
            materialType
        )
    }

    companion object {
        @JvmStatic
        fun create(
            coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
            resourceProvider: AppResourceProvider_Factory,
            savedStateHandleProvider: javax.inject.Provider<SavedStateHandle>
        ): MaterialTypographyViewModelFactory =
            MaterialTypographyViewModelFactory(coroutineScope, resourceProvider, savedStateHandleProvider)
    }
}
