package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.TransferInventoryItemsNavigation
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.inventory.data.InventoryItemGroupSummary
import transfer.TransferSelection

/**
 * Where the transfer list goes: an item's detail, a group's items or entries, the filters, the barcode scan,
 * the search, a kit's items and the transfer's cart. Each getter builds a new effect on every access.
 */
interface TransferInventoryItemsListNavigation : TransferInventoryItemsNavigation {
    val inventoryListFilter: AltFragmentEffect

    val scanBarcode: AltFragmentEffect

    fun transferInventoryItems(
        itemGroupSummary: InventoryItemGroupSummary,
        previouslySelectedItemIdsInGroup: Set<Long>,
        allSelectedItems: Set<Long>,
    ): FragmentEffect

    fun itemEntries(groupSummary: InventoryItemGroupSummary): NavigationEffect

    val transferSearchItems: FragmentEffect

    /** The cart, as the list's view model opens it: the navigator's [transferCart], whatever the history. */
    fun transferCartItems(selectedItemIds: Set<Long>, removeReplaceHistory: Boolean): FragmentEffect =
        transferCart(selectedItemIds)

    /** The results that the screens opened from the list hand back to it, each under its own key. */
    sealed class TransferInventoryItemsListResults<T>(key: String) : ResultKeyGroup<T>(key) {
        @Parcelize
        object LocationPermission : TransferInventoryItemsListResults<Boolean>("transfer list location permission result")

        @Parcelize
        object SelectedIds : TransferInventoryItemsListResults<TransferSelection>("transfer list selected ids result")

        @Parcelize
        object BarcodeResult : TransferInventoryItemsListResults<String?>("transfer list barcode result")

        @Parcelize
        object ScannerResult : TransferInventoryItemsListResults<Set<Long>>("transfer list scanner result")

        @Parcelize
        object TransferKitItemsListSelectedIds : TransferInventoryItemsListResults<Set<Long>>("transfer kit items list selected ids result")

        @Parcelize
        object TransferCartSelectedItemsResult : TransferInventoryItemsListResults<Set<Long>>("transfer list cart selected items result")
    }
}
