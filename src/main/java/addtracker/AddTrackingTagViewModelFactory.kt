/*
 * Builds an AddTrackingTagViewModel for dependency injection. Each get call resolves every
 * injected provider once and reads four navigation arguments from the SavedStateHandle, then
 * passes them all positionally to the view model's constructor. The saved-state reads come first,
 * so a missing claim ownership params entry fails before any other dependency is resolved.
 */
package addtracker

import androidx.lifecycle.SavedStateHandle
import app.education.EducationSettings
import app.results.Results
import cellular.CellularService
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider
import settings.AppSettingsStore
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.addflow.selecttracker.AddTrackingTagNavigation
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.inventory.dao.InventoryItemDao

class AddTrackingTagViewModelFactory(
    val coroutineScope: Provider<AppSettingsStore>,
    val results: Provider<Results>,
    val navigation: Provider<AddTrackingTagNavigation>,
    val resourceProvider: Provider<ResourceProvider>,
    val coaching: Provider<EducationSettings>,
    val inventoryItems: Provider<InventoryItemDao>,
    val cellularDeviceRepo: Provider<CellularService>,
    val savedStateHandleProvider: Provider<SavedStateHandle>
) : Factory<AddTrackingTagViewModel> {

    /**
     * Nothing is cached, so every call reads the saved state and resolves each provider again.
     */
    override fun get(): AddTrackingTagViewModel {
        // The result key group, item id and cell tool id are optional: a missing key yields null,
        // which is passed through to the view model unchanged.
        val resultKeyGroup = savedStateHandleProvider.get().get<ResultKeyGroup<results.ClaimOwnershipResult>>("result_key")
        val trackableItemId = savedStateHandleProvider.get().get<Int>("trackable_item_id")
        val cellToolId = savedStateHandleProvider.get().get<String>("cell_tool_id")
        // Only this argument is mandatory; when it is absent, error throws an
        // IllegalStateException and no view model is built.
        val params = savedStateHandleProvider.get().get<ClaimOwnershipParams>("claim_ownership_params")
            ?: error("Required parameter with name `claim_ownership_params` and type `onekey.addflow.claimownership.ClaimOwnershipParams` is missing from SavedStateHandle.")
        val appSettings = coroutineScope.get()
        val resultsHolder = results.get()
        val addTrackingTagNavigation = navigation.get()
        val provider = resourceProvider.get()
        val educationSettings = coaching.get()
        val inventoryItemDao = inventoryItems.get()
        val cellularService = cellularDeviceRepo.get()
        // The arguments go in a fixed order: injected services first, then the three optional
        // saved-state values, then the required params.
        return AddTrackingTagViewModel(
            appSettings,
            resultsHolder,
            addTrackingTagNavigation,
            provider,
            educationSettings,
            inventoryItemDao,
            cellularService,
            resultKeyGroup,
            trackableItemId,
            cellToolId,
            params
        )
    }

    companion object {
        /**
         * This is a static entry point that Java can call; it only wraps the providers and
         * resolves none of them until get runs.
         */
        @JvmStatic
        fun create(
            coroutineScope: Provider<AppSettingsStore>,
            results: Provider<Results>,
            navigation: Provider<AddTrackingTagNavigation>,
            resourceProvider: Provider<ResourceProvider>,
            coaching: Provider<EducationSettings>,
            inventoryItems: Provider<InventoryItemDao>,
            cellularDeviceRepo: Provider<CellularService>,
            savedStateHandleProvider: Provider<SavedStateHandle>
        ): AddTrackingTagViewModelFactory {
            return AddTrackingTagViewModelFactory(
                coroutineScope,
                results,
                navigation,
                resourceProvider,
                coaching,
                inventoryItems,
                cellularDeviceRepo,
                savedStateHandleProvider
            )
        }
    }
}
