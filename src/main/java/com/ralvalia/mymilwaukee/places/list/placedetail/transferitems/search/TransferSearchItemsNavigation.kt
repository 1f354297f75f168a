/*
 * Navigation contract for the transfer item search: on top of the searchable navigation it builds
 * effects to open the transfer cart with a set of selected ids, an item's detail and the barcode
 * screen, and declares the result key under which the cart returns a set of ids.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search

import android.os.Parcelable
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableNavigation
import kotlinx.parcelize.Parcelize
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import onekey.base.ui.navigation.results.ResultKeyGroup

interface TransferSearchItemsNavigation : SearchableNavigation {

    fun transferCart(selectedItemIds: Set<Long>): FragmentEffect

    fun itemDetail(inventoryItemId: Int): NavigationEffect

    val transferBarcode: FragmentEffect

    sealed class TransferSearchItemsResults<T : Any>(tag: String) : ResultKeyGroup<T>(tag) {
        @Parcelize
        object TransferCartSelectedItemsResult :
            TransferSearchItemsResults<Set<Long>>("transfer cart selected items result"), Parcelable
    }
}
