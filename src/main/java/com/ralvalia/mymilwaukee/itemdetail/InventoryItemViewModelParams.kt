package com.ralvalia.mymilwaukee.itemdetail

import android.os.Parcelable
import device.Device

/** The item that an item screen shows, and what it may offer for it; screens hand it on in their arguments. */
interface InventoryItemViewModelParams : Parcelable {
    val inventoryItemId: Int

    fun shouldAllowConnect(): Boolean

    fun showFindItem(nearbyDevice: Device): Boolean
}
