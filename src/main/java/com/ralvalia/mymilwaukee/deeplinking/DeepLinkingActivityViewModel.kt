/*
 * Decides where a deep link leads after a bulk sync: it starts on the loading screen, then either
 * opens the claimed inventory item's detail and finishes, or just finishes.
 */
package com.ralvalia.mymilwaukee.deeplinking

import coroutines.CoroutineScope2
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import factory.ViewModelFactoryBase
import onekey.inventory.dao.InventoryItemDao
import kotlinx.coroutines.launch
import onekey.repos.mobilebulk.MobileBulk
import app.nav.core.FragmentEffect
import app.viewmodel.InitialFragmentViewModel
import viewmodel.StatefulViewModel

class DeepLinkingActivityViewModel(
    val navigation: DeepLinkingNavigation,
    val mobileBulk: MobileBulk,
    val inventoryItems: InventoryItemDao,
    coroutineScope: CoroutineScope2,
    var params: DeepLinkingParams,
) : InitialFragmentViewModel<DeepLinkingActivityViewModel.DeepLinkingActivityViewState>(coroutineScope) {
    override val initialFragment: FragmentEffect
        get() = navigation.loading

    override val viewState = DeepLinkingActivityViewState()

    init {
        // The sync job is joined first, so the claimed-item check runs only after the sync has
        // completed.
        launch {
            val job = mobileBulk.sync()
            job.join()
            // Any section other than INVENTORY finishes without opening a screen; for INVENTORY
            // with id 42 claimed, the detail effect for 42 is sent before finish, while an
            // unclaimed id only finishes.
            if (params.section != DeepLinkingSectionType.INVENTORY.section) {
                sendViewEffect(navigation.finish)
            } else {
                if (inventoryItems.isItemClaimed(params.id)) {
                    sendViewEffect(
                        navigation.itemDetail(
                            ItemDetailParams(params.id),
                        ),
                    )
                }
                sendViewEffect(navigation.finish)
            }
        }
    }

    /**
     * Builds a ViewModelProvider.Factory bound to one set of params; the activity hands it to
     * viewModels.
     */
    interface Source : ViewModelFactoryBase<DeepLinkingActivityViewModel> {
        fun create(
            params: DeepLinkingParams,
        ): ViewModelProvider.Factory
    }

    inner class DeepLinkingActivityViewState : StatefulViewModel.ViewState
}
