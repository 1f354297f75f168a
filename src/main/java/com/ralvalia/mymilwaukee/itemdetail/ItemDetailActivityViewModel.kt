/*
 * Holds the item detail activity's state: it keeps the screen params and turns them into the
 * initial fragment effect through the navigation, while Source supplies the factory that builds it
 * from params.
 */
package com.ralvalia.mymilwaukee.itemdetail

import androidx.lifecycle.ViewModelProvider
import concurrency.CoroutineScope2
import effects.ViewEffect
import factory.ViewModelFactoryBase
import app.viewmodel.InitialFragmentViewModel
import viewmodel.ViewStateOwner

class ItemDetailActivityViewModel(
    private val navigation: ItemDetailActivityNavigation,
    coroutineScope: CoroutineScope2,
    val params: InventoryItemViewModelParams
) : InitialFragmentViewModel<ItemDetailActivityViewModel.ItemDetailViewState>(coroutineScope) {

    inner class ItemDetailViewState : ViewStateOwner.ViewState

    /**
     * Computed on each read, so every access asks navigation for a fresh effect from the same
     * params.
     */
    override val initialFragment: ViewEffect
        get() = navigation.itemDetail(params)

    override val viewState: ItemDetailViewState =
        ItemDetailViewState()

    interface Source : ViewModelFactoryBase<ItemDetailActivityViewModel> {
        fun create(params: InventoryItemViewModelParams): ViewModelProvider.Factory
    }
}
