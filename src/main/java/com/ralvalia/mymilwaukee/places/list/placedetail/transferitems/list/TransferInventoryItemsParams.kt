package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import onekey.inventory.data.InventoryItemGroupSummary

/**
 * Parcelable so it can be passed in a Bundle; every field must stay parcelable.
 */
@Parcelize
data class TransferInventoryItemsParams(
    val itemGroupSummary: InventoryItemGroupSummary,
    // items previously checked
    val previouslySelectedItemIdsInGroup: Set<Long>,
    // container for the items moving
    val allSelectedItems: Set<Long>,
    // selected kit items
    val allSelectedKitItems: Set<Long>?,
    // keep track of items that are part of upcoming transfers
    val idsInAnUpcomingTransfer: List<Long>,
    // keep track of kits that are part of upcoming transfers
    val kitIdsInAnUpcomingTransfer: List<Long>,
) : Parcelable
