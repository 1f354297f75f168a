package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import app.ui.transfer.AddObserversCollector
import kotlinx.coroutines.coroutineScope
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.base.ui.navigation.results.ResultKey
import transfer.TransferSelection

/** Collects the view model's pages into [fragment]'s list ([AddObserversCollector]) while the calling job lives. */
suspend fun TransferInventoryItemsViewModel.addObservers(fragment: TransferInventoryItemsFragment) =
    coroutineScope { AddObserversCollector(fragment).collect(this) }

/** Hands the picked items back under [key], with the kits that the view model keeps picked whole. */
internal fun TransferInventoryItemsFragment.setResult(key: ResultKey<TransferSelection>, selectedIds: Set<Long>) =
    results.setResult(key, TransferSelection(selectedIds, viewModel.allSelectedKitItems))

/** [TransferInventoryItemsViewModel.onCartClicked], under the name that the screen's cart icon calls. */
fun TransferInventoryItemsViewModel.onNavigateShowCartItems() = onCartClicked()

/** [TransferInventoryItemsViewModel.onBulkActionClicked], under the name that the screen's bulk button calls. */
fun TransferInventoryItemsViewModel.toggleSelectAll() = onBulkActionClicked()

/** How many items the group holds ([InventoryItemGroupSummary.count]), as the screen's summary line reads it. */
val InventoryItemGroupSummary.total: Int get() = count
