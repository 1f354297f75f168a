/*
 * Dagger factory that builds the transfer kit items view model on each get call. It pulls one
 * value from every provider at that moment. It reads the screen params from SavedStateHandle,
 * where they arrive from the fragment arguments under "transferKitItemsParams". A static create
 * method builds the factory from the same eight providers.
 */
package app.transfer.kit

import androidx.lifecycle.SavedStateHandle

import com.ralvalia.onekey.core.util.resources.ResourceProvider

import dagger.internal.Factory
import javax.inject.Provider
import settings.AppSettingsStore

import app.filters.FilterOptionsStore
import app.inventory.InventoryItemsRepository
import app.kits.KitsRepository
import app.results.Results
import onekey.places.transfer.transferkititems.TransferKitItemsParams

class TransferKitItemsViewModelFactory(
    private val coroutineScope: Provider<AppSettingsStore>,
    private val inventoryItems: Provider<InventoryItemsRepository>,
    private val kits: Provider<KitsRepository>,
    private val navigation: Provider<TransferKitItemsNavigation>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val filterOptions: Provider<FilterOptionsStore>,
    private val results: Provider<Results>,
    private val savedStateHandleProvider: Provider<SavedStateHandle>,
) : Factory<TransferKitItemsViewModel> {

    /**
     * checkNotNull throws IllegalStateException with the message below when the params are absent,
     * so the view model is never built without them.
     */
    override fun get(): TransferKitItemsViewModel {
        // The params are handed over through the fragment arguments
        val params = checkNotNull(
            savedStateHandleProvider.get().get<TransferKitItemsParams>("transferKitItemsParams")
        ) {
            "Required parameter with name `transferKitItemsParams` and type `onekey.places.transfer.transferkititems.TransferKitItemsParams` is missing from SavedStateHandle."
        }
        // Arguments are positional and must follow the constructor order, with params last after
        // the seven injected values.
        return TransferKitItemsViewModel(
            coroutineScope.get(),
            inventoryItems.get(),
            kits.get(),
            navigation.get(),
            resourceProvider.get(),
            filterOptions.get(),
            results.get(),
            params,
        )
    }

    companion object {

        /**
         * JvmStatic exposes create as a static method for Java callers. It only forwards the
         * providers, unchanged and in order.
         */
        @JvmStatic
        fun create(
            coroutineScope: Provider<AppSettingsStore>,
            inventoryItems: Provider<InventoryItemsRepository>,
            kits: Provider<KitsRepository>,
            navigation: Provider<TransferKitItemsNavigation>,
            resourceProvider: Provider<ResourceProvider>,
            filterOptions: Provider<FilterOptionsStore>,
            results: Provider<Results>,
            savedStateHandleProvider: Provider<SavedStateHandle>,
        ): TransferKitItemsViewModelFactory = TransferKitItemsViewModelFactory(
            coroutineScope,
            inventoryItems,
            kits,
            navigation,
            resourceProvider,
            filterOptions,
            results,
            savedStateHandleProvider,
        )
    }
}
