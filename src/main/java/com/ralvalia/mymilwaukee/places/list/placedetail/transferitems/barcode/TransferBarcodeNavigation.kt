package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/** Where the transfer's scan goes: back, and the transfer's cart. */
interface TransferBarcodeNavigation : NavigationEffects {

    fun transferCart(selectedItemIds: Set<Long>): FragmentEffect

    /** What the screens opened from the scan hand back to it. */
    sealed class TransferBarcodeResults<T>(key: String) : ResultKeyGroup<T>(key) {
        @Parcelize
        object TransferCartSelectedItemsResult : TransferBarcodeResults<Set<Long>>("transfer barcode cart selected items result")
    }
}
