/*
 * Builds DeepLinkingActivityViewModel instances for the Source contract: each create call wraps
 * the given params in a ViewModelProvider.Factory. The dependencies are fetched from their
 * providers only when that factory is asked for a view model.
 */
package com.ralvalia.mymilwaukee.deeplinking

import coroutines.CoroutineScope2
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import onekey.inventory.dao.InventoryItemDao
import onekey.repos.mobilebulk.MobileBulk

class com_ralvalia_mymilwaukee_deeplinking_DeepLinkingActivityViewModel_Source_Impl(
    val navigation: Provider<DeepLinkingNavigation>,
    val mobileBulk: Provider<MobileBulk>,
    val inventoryItems: Provider<InventoryItemDao>,
    val coroutineScope: Provider<CoroutineScope2>,
) : DeepLinkingActivityViewModel.Source {
    override fun create(
        params: DeepLinkingParams,
    ): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is not checked; the result is always a DeepLinkingActivityViewModel cast
             * to VM.
             */
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                DeepLinkingActivityViewModel(
                    navigation.get(),
                    mobileBulk.get(),
                    inventoryItems.get(),
                    coroutineScope.get(),
                    params,
                ) as VM
        }
    }
}
